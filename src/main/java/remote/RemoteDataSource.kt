/*
 * Reads the signed-in user's profile through one Apollo query and maps each response to
 * PersonalInfo on the IO dispatcher.
 */
package remote

import app.graphql3.PersonalInfoQuery
import app.profile.PersonalInfo
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result
import result.transformFlow

/**
 * The signed-in user's personal info (PersonalInfoQuery), read with the fetch policy the caller
 * gives.
 */
class RemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * With a cache-and-network policy Apollo may emit twice, cached then fetched, so callers can
     * see more than one value.
     */
    fun observe(fetchPolicy: FetchPolicy): Flow<Result<PersonalInfo>> =
        juicyApolloClient.apolloClient.query(PersonalInfoQuery())
            .fetchPolicy(fetchPolicy)
            .toFlow()
            .transformFlow { response ->
                val me = response.data?.me ?: throw IllegalStateException("No signed-in user")
                // isFleetDriver is false when there is no active account; the account number is
                // the first Kraken account's, and null when there is none.
                PersonalInfo(
                    email = me.email,
                    firstName = me.firstName,
                    lastName = me.lastName,
                    isFleetDriver = me.activeAccount?.isFleetDriver == true,
                    krakenAccountNumber = response.data?.krakenAccounts?.firstOrNull()?.number,
                )
            }
            .flowOn(dispatcherProvider.io)
}
