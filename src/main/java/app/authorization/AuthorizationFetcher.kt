/*
 * Requests a password-reset email for an address through a GraphQL mutation, run on the IO
 * dispatcher and kept out of the normalized cache. The response goes through
 * toAuthorizationResult, and getOrNull yields null when that step does not succeed.
 */
package app.authorization

import app.graphql3.SendPasswordResetEmailMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.doNotStore
import result.awaitTransformed

class AuthorizationFetcher(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun fetchAuthorization(email: String): AuthorizationResult? =
        withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient
                .mutation(SendPasswordResetEmailMutation(email = email))
                .doNotStore(true)
                .awaitTransformed { toAuthorizationResult(it) }
                .getOrNull()
        }
}
