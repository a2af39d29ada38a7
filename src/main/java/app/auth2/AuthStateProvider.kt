package app.auth2

import app.model.UserToken
import app.user.UserTokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class AuthStateProvider(
    private val userTokenRepository: UserTokenRepository,
) {
    /**
     * Emits once per token emission but ignores the emitted value, re-reading the stored token; an
     * equal state is not repeated.
     */
    fun observeAuthState(): Flow<Boolean> {
        val tokenFlow = userTokenRepository.asFlow
        // Every token change re-checks whether a token is stored
        return (object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                tokenFlow.collect(object : FlowCollector<UserToken?> {
                    override suspend fun emit(value: UserToken?) {
                        collector.emit(hasStoredToken)
                    }
                })
            }
        }).distinctUntilChanged()
    }

    private val hasStoredToken: Boolean
        get() = userTokenRepository.getToken() != null
}
