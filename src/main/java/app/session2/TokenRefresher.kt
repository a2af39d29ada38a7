package app.session2

import app.graphql3.RefreshTokenMutation
import app.graphql3.UnauthorizedException
import app.model.UserToken
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import co.touchlab.kermit.Logger
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TokenRefresher(
    private val tokenRepository: UserTokenRepository,
    private val accountIdRepository: CurrentAccountIdRepository
) : KoinComponent {

    private val logger = Logger.withTag("TokenRefresh")

    suspend fun refreshIfNeeded() = coroutineScope {
        // True when no refresh exists or the last one finished, so concurrent callers join the
        // running refresh and share its result.
        // Callers on several threads (Apollo's interceptors run on IO) check and start it as one step.
        synchronized(this@TokenRefresher) {
            if (pendingRefresh?.isCompleted != false) {
                // LAZY start means the body runs on the first await below. It runs in the refresher's own scope, so a
                // caller that is cancelled while it waits does not cancel the refresh the other callers wait on.
                pendingRefresh = refreshScope.async(start = CoroutineStart.LAZY) { doRefreshToken() }
            }
            pendingRefresh!!
        }.await()
    }

    /**
     * Lazily started refresh shared by all callers until it completes.
     */
    private var pendingRefresh: Deferred<Boolean>? = null

    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private suspend fun doRefreshToken() = logger.v { "Refreshing token" }.run {
        // With no stored token, returns false without any request.
        if (tokenRepository.getToken() == null) {
            false
        } else {
            val token = tokenRepository.getToken()!!
            get<ApolloClient>().mutation(
                RefreshTokenMutation(token.refreshToken)
            ).doNotStore(true).toFlow()
                .map { toUserToken(it.data!!) }
                .onEach {
                    logger.v {
                        "Refresh token successful"
                    }
                    // Saved before true is emitted, so waiting callers see the new token stored.
                    tokenRepository.saveToken(it)
                }
                .map { true }
                .catch {
                    logger.v {
                        "Refresh token failed"
                    }
                    if (it is UnauthorizedException) {
                        tokenRepository.clearToken()
                        accountIdRepository.setAccountId(null)
                    }
                    emit(false)
                }.first()
        }
    }

    private fun toUserToken(data: RefreshTokenMutation.Data): UserToken =
        UserToken(data.refreshToken!!.token, data.refreshToken.refreshToken)
}
