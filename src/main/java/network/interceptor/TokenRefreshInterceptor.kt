package network.interceptor

import app.api.addHeader
import app.api.containsErrorCode
import app.api.filterKnownErrors
import app.api.isAuthRequest
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import app.graphql3.InvalidSessionException
import app.graphql3.TokenExpiredException
import app.presentation.format.ErrorCodeMapper
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

/**
 * Interceptor that handles authentication token injection and JWT refresh.
 *
 * This interceptor:
 * - Injects Authorization header for authenticated requests
 * - Maps response errors to exceptions; an invalid session clears the stored token and account id
 * - Refreshes the token when it has expired
 * - Retries the failed request once with the new token
 */
class TokenRefreshInterceptor(
    private val tokenRepository: UserTokenRepository,
    private val accountIdRepository: CurrentAccountIdRepository,
    private val errorMapper: ErrorCodeMapper,
    private val refreshToken: suspend () -> Boolean
) : ApolloInterceptor {

    /**
     * The token is read inside flow {}, so the retry's re-collection reads it again and picks up
     * the refreshed token.
     */
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        // Load the current token and inject it into the request
        return flow { emit(tokenRepository.getToken()) }
            .flatMapLatest { token ->
                // Only add Authorization header to authenticated operations
                val authenticatedRequest = if (token != null && token.token.isNotEmpty() && request.isAuthRequest()) {
                    request.addHeader("Authorization", "JWT ${token.token}") as ApolloRequest<D>
                } else {
                    // A null or empty token sends the request without Authorization.
                    request
                }

                chain.proceed(authenticatedRequest)
            }
            .onEach { response ->
                if (response.exception == null && response.errors.containsErrorCode()) {
                    val graphqlErrors = response.errors?.filterKnownErrors()
                    if (graphqlErrors != null) {
                        // A null mapping lets the response pass through unchanged.
                        val error = errorMapper.toException(graphqlErrors)
                        if (error != null) {
                            // Any other mapped error is rethrown, e.g. to trigger the retry below
                            if (error !is InvalidSessionException) {
                                throw error
                            }
                            // Clear token and accountId
                            tokenRepository.clearToken()
                            // An invalid session clears state but does not throw, so the response
                            // still reaches the caller.
                            accountIdRepository.setAccountId(null)
                        }
                    }
                }
            }
            .retry(1) { error ->
                val isTokenError = error is TokenExpiredException
                // Retries at most once, only for an expired token and only when refreshToken
                // reports success; any other error propagates.
                if (isTokenError) {
                    // A false result stops the retry and rethrows TokenExpiredException.
                    refreshToken.invoke()
                } else {
                    false
                }
            }
    }
}
