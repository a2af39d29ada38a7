package network.interceptor

import app.api.addHeader
import app.api.isAuthRequest
import app.user.CurrentAccountIdRepository
import app.app.network.ApolloRequest
import app.app.network.ApolloResponse
import kotlinx.coroutines.flow.Flow
import network.interceptor2.Chain
import network.interceptor2.Interceptor

/**
 * Adds X-Account-Id to authenticated requests from the stored account id, leaving requests that
 * already carry one untouched.
 */
class AccountIdHeaderInterceptor(
    private val accountIdRepository: CurrentAccountIdRepository
) : Interceptor {
    override fun intercept(request: ApolloRequest<*>, chain: Chain): Flow<ApolloResponse<*>> {
        val accountId = accountIdRepository.getAccountId()
        // Name match is exact and case-sensitive; null headers count as absent through the == true
        // check.
        val hasAccountIdHeader = request.headers?.any { it.name == "X-Account-Id" } == true

        // Only add X-Account-Id if:
        // 1. accountId exists
        // 2. Doesn't already have header (manual override)
        // 3. It's an authenticated request
        val shouldAddHeader = accountId != null &&
                !hasAccountIdHeader &&
                request.isAuthRequest()

        if (shouldAddHeader) {
            val newRequest = request.addHeader("X-Account-Id", accountId)
            return chain.proceed(newRequest)
        }

        return chain.proceed(request)
    }

    companion object {
    }
}
