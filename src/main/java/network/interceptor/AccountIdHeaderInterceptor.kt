/*
 * Apollo interceptor that attaches the current account id as an X-Account-Id header to outgoing
 * requests before passing them down the chain. Each intercept call reads the id from the
 * repository again, so a changed or cleared id applies from the next request on.
 */
package network.interceptor

import app.api.addHeader
import app.api.isAuthRequest
import app.user.CurrentAccountIdRepository
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow

class AccountIdHeaderInterceptor(
    private val accountIdRepository: CurrentAccountIdRepository
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val accountId = accountIdRepository.getAccountId()
        // Matching is by exact, case-sensitive name, and a null header list counts as no header.
        val hasAccountIdHeader = request.httpHeaders?.any { it.name == "X-Account-Id" } == true

        // Only add X-Account-Id if:
        // 1. accountId exists
        // 2. Doesn't already have header (manual override)
        // 3. It's an authenticated request
        val shouldAddHeader = accountId != null &&
                !hasAccountIdHeader &&
                request.isAuthRequest()

        if (shouldAddHeader) {
            // addHeader's result is cast back to ApolloRequest<D> so the typed chain can proceed
            // with it.
            val newRequest = request.addHeader("X-Account-Id", accountId) as ApolloRequest<D>
            return chain.proceed(newRequest)
        }

        // Requests that fail any condition are forwarded unchanged.
        return chain.proceed(request)
    }

    companion object {
    }
}
