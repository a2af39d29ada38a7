package app.auth2

import app.model.UserToken
import app.user.UserTokenRepository
import jq.g_2
import jq.h_2
import jq.i_2

internal class AuthStateProvider(
    private val userTokenRepository: UserTokenRepository,
) {
    /**
     * Emits once per token emission but ignores the emitted value, re-reading the stored token, so
     * equal states can repeat.
     */
    fun observeAuthState(): g_2<Boolean> {
        val tokenFlow = userTokenRepository.observeToken()
        // Every token change re-checks whether a token is stored
        return i_2.r(object : g_2<Boolean> {
            override suspend fun collect(collector: h_2<Boolean>) {
                tokenFlow.collect(object : h_2<UserToken?> {
                    override suspend fun emit(value: UserToken?) {
                        collector.emit(hasStoredToken)
                    }
                })
            }
        })
    }

    private val hasStoredToken: Boolean
        get() = userTokenRepository.getToken() != null
}
