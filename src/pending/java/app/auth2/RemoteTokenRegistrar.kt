package app.auth2

import X4.j_2
import X4.p_2
import app.charging3.TokenRepository
import app.user.AaosRemoteTokenRepository
import app.util.DispatcherProvider
import gq.P_2
import jq.i_2
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onSuccess

internal class RemoteTokenRegistrar(
    private val aaosRemoteTokenRepository: AaosRemoteTokenRepository,
    private val remoteTokenApiService: TokenRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    private val logger = j_2.c.e("RemoteToken")

    /**
     * Does nothing without a stored token. Returns before registration completes because the work
     * is launched on the background dispatcher.
     */
    fun registerRemoteToken() {
        aaosRemoteTokenRepository.getToken()?.let { token ->
            val tag = logger.d()
            val severity = p_2.Debug
            if (logger.a().b() <= severity) {
                logger.c(severity, tag, null, "Registering remote token")
            }
            val registration = remoteTokenApiService.observeBoolean(token)
                .onSuccess {
                    val successTag = logger.d()
                    val successSeverity = p_2.Debug
                    if (logger.a().b() <= successSeverity) {
                        logger.c(successSeverity, successTag, null, "Successfully registered remote token")
                    }
                    // Marked only on success. A failure is just logged, so the token stays
                    // unmarked and this method does not retry.
                    aaosRemoteTokenRepository.markRegistered()
                }.onFailure {
                    val failureTag = logger.d()
                    val failureSeverity = p_2.Error
                    if (logger.a().b() <= failureSeverity) {
                        logger.c(failureSeverity, failureTag, it, "Failed to register remote token")
                    }
                }
            i_2.L(registration, dispatcherProvider.io)
                .launchIn(P_2.a(dispatcherProvider.io))
        }
    }
}
