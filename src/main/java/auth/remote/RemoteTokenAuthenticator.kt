/*
 * Creates a one-time remote token, saves it and builds a login link from it, then turns the
 * token-pair stream for the saved token into a Result<Boolean> authentication stream.
 * observeAuthentication reads the token back from remoteTokenRepository, so it depends on
 * createRemoteAuthLink having saved one. Results pass through two Flow wrappers: the first hands a
 * received UserToken to storeUserTokenUseCase.logOut and maps it to true, and the second logs
 * failures.
 */
package auth.remote

import app.auth.RemoteTokenRepository
import app.charging3.TokenRepository
import app.config.ApiEndpoints
import app.model.UserToken
import app.session.UserSession
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result
import result.Results
import util.IdGenerator

class RemoteTokenAuthenticator(
    private val remoteTokenRepository: RemoteTokenRepository,
    private val remoteTokenApiService: TokenRepository,
    private val storeUserTokenUseCase: UserSession,
    apiEnvironment: ApiEndpoints
) {

    private val logger: Logger = Logger.withTag("RemoteToken")

    /**
     * Staging links use a custom scheme and production links use an https URL. The token is
     * appended as is, so token abc gives ...login-aaos?remote_token=abc.
     */
    private val loginUrlPrefix = when (apiEnvironment) {
        is ApiEndpoints.StagingEndpoints ->
            "chargeapp-staging://app/login-aaos?remote_token="

        is ApiEndpoints.ProductionEndpoints ->
            "https://chargeapp.example/app/login-aaos?remote_token="
    }

    fun createRemoteAuthLink(): String {
        // Each call makes a new id, which is saved before the link is returned so that
        // observeAuthentication can read it.
        val remoteToken = IdGenerator.instance.newId().toString()
        remoteTokenRepository.saveRemoteToken(remoteToken)
        val link = loginUrlPrefix + remoteToken
        Logger.d { "Created remote auth link" }
        return link
    }

    fun observeAuthentication(): Flow<Result<Boolean>> {
        val remoteToken = remoteTokenRepository.remoteToken()
        logger.d { "Subscribing to updates for remote token" }

        // The result wrapper runs before the state wrapper, so each failure passes through the
        // first unchanged and is logged once by the second.
        return remoteTokenApiService.observeTokenPair(remoteToken)
            .toAuthResultFlow()
            .toAuthStateFlow()
    }

    private fun Flow<Result<UserToken>>.toAuthResultFlow(): Flow<Result<Boolean>> {
        return AuthResultFlow(this, this@RemoteTokenAuthenticator)
    }

    private fun Flow<Result<Boolean>>.toAuthStateFlow(): Flow<Result<Boolean>> {
        return AuthStateFlow(this, this@RemoteTokenAuthenticator)
    }

    companion object

    // Stores the received user token and maps it to a successful authentication.
    private class AuthResultFlow(
        private val upstream: Flow<Result<UserToken>>,
        private val authenticator: RemoteTokenAuthenticator
    ) : Flow<Result<Boolean>> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            upstream.collect { result ->
                val output = when {
                    result.isSuccess() -> {
                        authenticator.logger.d { "Successfully authenticated with remote token" }
                        // This runs before success is emitted, so if it throws, collection fails
                        // and true is never sent.
                        authenticator.storeUserTokenUseCase.logOut(result.getOrThrow())
                        Results.success(true)
                    }

                    // Failures keep their exception, and any other state is passed on as loading.
                    result.isFailure() ->
                        Results.failure(result.getException())

                    else ->
                        Results.loading()
                }
                collector.emit(output)
            }
        }
    }

    /**
     * Passes success and loading through with the same value, and logs each failure with the
     * tagged logger before forwarding it.
     */
    private class AuthStateFlow(
        private val upstream: Flow<Result<Boolean>>,
        private val authenticator: RemoteTokenAuthenticator
    ) : Flow<Result<Boolean>> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            upstream.collect { result ->
                val output = when {
                    result.isSuccess() -> Results.success(result.getOrThrow())

                    result.isFailure() -> {
                        val error = result.getException()
                        authenticator.logger.e(error) { "Failed to authenticate with remote token" }
                        Results.failure(error)
                    }

                    else ->
                        Results.loading()
                }
                collector.emit(output)
            }
        }
    }
}
