/*
 * Loads the signed-in user's accounts on the IO dispatcher and converts the query response into
 * domain Account objects through toItemList. Null means the request failed or the response held no
 * account list.
 */
package app.auth

import app.session2.WebSocketRefresher
import app.graphql3.UserAccountsQuery
import app.model.Account
import app.util.DispatcherProvider
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext
import result.awaitTransformed

class CurrentUserRepository(
        private val juicyApolloClient: WebSocketRefresher,
        private val dispatcherProvider: DispatcherProvider,
) {

     suspend fun fetchCurrentUser(networkOnly: Boolean): List<Account>? {
         return withContext(dispatcherProvider.io) {
             juicyApolloClient.apolloClient.query(UserAccountsQuery())
                 .fetchPolicy(if (networkOnly) {
                     FetchPolicy.NetworkOnly
                 } else {
                     FetchPolicy.CacheFirst
                 })
                 .awaitTransformed { it.toItemList() }
                 .getOrNull()
        }
    }
}
