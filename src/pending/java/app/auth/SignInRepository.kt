/*
 * Sends the user's first and last name as a mutation, always over the network, and reports whether
 * the server confirmed the update.
 */
package app.auth

import app.apollo.ApolloClientProvider
import app.graphql3.UpdateNameMutation
import app.util.DispatcherProvider
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext
import o6.e
import result.awaitTransformed

class SignInRepository(
    private val juicyApolloClient: ApolloClientProvider,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun signIn(firstName: String, lastName: String): Boolean = withContext(dispatcherProvider.io()) {
        val updateNameMutation = UpdateNameMutation(
            firstName = firstName,
            lastName = lastName
        )
        juicyApolloClient
            .apolloClient
            .mutation(updateNameMutation)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .e(true)
            .awaitTransformed { it.toSignInResult() }
            .getOrDefault(false)

    }

}
