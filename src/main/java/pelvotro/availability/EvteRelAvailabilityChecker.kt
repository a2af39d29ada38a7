/*
 * Reports availability by registering an installation token through a GraphQL mutation and reading
 * its success flag. isAvailable runs on the IO dispatcher, keeps the response out of the
 * normalized cache and returns false when the transformed result is a failure.
 */
package pelvotro.availability

import app.graphql3.RegisterInstallationTokenMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.withContext
import result.awaitTransformed

class EvteRelAvailabilityChecker(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun isAvailable(installationToken: String): Boolean = withContext(dispatcherProvider.io) {
        return@withContext juicyApolloClient.apolloClient.mutation(RegisterInstallationTokenMutation(installationToken))
            .doNotStore(true)
            .awaitTransformed { hasAvailableStatus(response = it) }
            .getOrDefault(defaultValue = false)
    }

    private fun hasAvailableStatus(
        response: ApolloResponse<RegisterInstallationTokenMutation.Data>,
    ): Boolean {
        // A missing data field, missing mutation result or null success flag all compare unequal
        // to true, so each yields false.
        return response
            .data
            ?.registerAppInstallationToken
            ?.success == true
    }
}
