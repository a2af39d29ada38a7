package pelvotro.availability

import app.graphql3.RegisterInstallationTokenMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.withContext
import result.awaitTransformed

/**
 * Treats a charge location as available when registering the installation token succeeds.
 */
class EvteRelAvailabilityChecker(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Runs on the IO dispatcher. A failed execution becomes false through getOrDefault rather than
     * reaching the caller.
     */
    suspend fun isAvailable(installationToken: String): Boolean = withContext(dispatcherProvider.io) {
        return@withContext o6.o_2.e(
            juicyApolloClient.apolloClient.r(RegisterInstallationTokenMutation(installationToken)),
            true,
        )
            .awaitTransformed { hasAvailableStatus(response = it) }
            .getOrDefault(defaultValue = false)
    }

    private fun hasAvailableStatus(
        response: i6.e_2<RegisterInstallationTokenMutation.Data>,
    ): Boolean {
        // Only an explicit success of true counts. A null at any step of the response gives false.
        return response
            .c
            ?.registerAppInstallationToken
            ?.success == true
    }
}
