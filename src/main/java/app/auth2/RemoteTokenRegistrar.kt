/*
 * Sends the stored remote token, if there is one, to the API and marks it registered once the API
 * reports success, logging each outcome.
 */
package app.auth2

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import app.charging3.TokenRepository
import app.user.AaosRemoteTokenRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onSuccess

internal class RemoteTokenRegistrar(
    private val aaosRemoteTokenRepository: AaosRemoteTokenRepository,
    private val remoteTokenApiService: TokenRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    private val logger = Logger.withTag("RemoteToken")

    /**
     * Returns at once: the registration runs in a new scope on the IO dispatcher, and the caller
     * gets no handle to wait on or cancel it.
     */
    fun registerRemoteToken() {
        // With no stored token nothing is logged or sent.
        aaosRemoteTokenRepository.getToken()?.let { token ->
            val tag = logger.tag
            val severity = Severity.Debug
            // Checking the minimum severity first skips the log call entirely when Debug messages
            // are filtered out.
            if (logger.config.minSeverity <= severity) {
                logger.processLog(severity, tag, null, "Registering remote token")
            }
            // Only builds the chain here; collection, and with it the success or failure handling,
            // starts at launchIn below.
            val registration = remoteTokenApiService.observeBoolean(token)
                .onSuccess {
                    val successTag = logger.tag
                    val successSeverity = Severity.Debug
                    if (logger.config.minSeverity <= successSeverity) {
                        logger.processLog(successSeverity, successTag, null, "Successfully registered remote token")
                    }
                    // Marking happens only on success, so a failed attempt leaves the token
                    // unmarked in the repository.
                    aaosRemoteTokenRepository.markRegistered()
                }.onFailure {
                    val failureTag = logger.tag
                    val failureSeverity = Severity.Error
                    if (logger.config.minSeverity <= failureSeverity) {
                        // The failure is passed as the throwable so the log carries it; it is not
                        // rethrown.
                        logger.processLog(failureSeverity, failureTag, it, "Failed to register remote token")
                    }
                }
            registration.flowOn(dispatcherProvider.io)
                .launchIn(CoroutineScope(dispatcherProvider.io))
        }
    }
}
