package datasource

import app.graphql3.UpdateNameDetailsMutation
import app.session2.WebSocketRefresher
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the user's new first and last names (UpdateNameDetailsMutation).
 */
class UpdateNameDetailsRemoteDatasource(private val juicyApolloClient: WebSocketRefresher) {
    /** True only when the server reports success; a failed call or error answers false. */
    suspend fun updateNameDetails(firstName: String, lastName: String): Boolean =
        runCatching {
            juicyApolloClient.apolloClient.mutation(UpdateNameDetailsMutation(firstName, lastName)).execute()
                .data?.updateNameDetails?.success == true
        }.getOrElse { if (it is CancellationException) throw it else false }
}
