/*
 * Wraps account GraphQL calls made through the Apollo client held by juicyApolloClient: an
 * affiliate-campaign code mutation exposed as a Flow, a user-profile query and a set-password
 * mutation. Every request is marked doNotStore, so no response goes into the normalized cache.
 * Each response is reduced to a plain value: a Boolean, a UserProfile built by toUser in
 * UserMapper, or a PasswordResult.
 */
package app.charging3

import result.awaitTransformed as executeForResult
import kotlinx.coroutines.flow.map as mapResponse
import app.api.firstTransformedNonNull as mapErrorCode
import app.graphql2.ErrorCode
import app.graphql3.AddUserToAffiliateCampaignMutation
import app.graphql3.SetPasswordMutation
import app.graphql3.UserProfileQuery
import app.model.UserProfile
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class AccountRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * True only when the nested payload exists and its success flag is exactly true; a null
     * payload or a null flag counts as not verified.
     */
    private fun AddUserToAffiliateCampaignMutation.Data.isVerified(): Boolean =
        this.addUserToAffiliateCampaign?.success == true

    /**
     * The mutation runs only when the flow is collected, and flowOn moves that upstream work onto
     * the io dispatcher.
     */
    fun observeCodeCheck(code: String): Flow<Boolean> = juicyApolloClient.apolloClient.mutation(AddUserToAffiliateCampaignMutation(code)).doNotStore(true)
        .toFlow()
        .mapResponse {
            // A response without data throws NullPointerException inside the flow instead of
            // emitting false.
            val data = it.data!!
            data.isVerified()
        }
        .flowOn(dispatcherProvider.io)

    // A known error code wins over the success flag of the returned data
    private fun ApolloResponse<SetPasswordMutation.Data>.toPasswordResult(): PasswordResult {
        return errors.mapErrorCode { errorCode ->
            when (errorCode) {
                // Only PASSWORD_INVALID gives a value; every other code returns null, so it falls
                // through to the success flag.
                ErrorCode.PASSWORD_INVALID -> PasswordResult.PasswordInvalid
                else -> null
            }
        } ?: when (data?.setPassword?.success) {
            // A null data, null setPassword or null success flag all give Failure, the same as
            // false.
            true -> PasswordResult.Success
            else -> PasswordResult.Failure
        }
    }

    suspend fun loadUser(): UserProfile? {
        return withContext(dispatcherProvider.io) {
            // NetworkOnly skips the cache read and doNotStore skips the write, so each call goes
            // to the server.
            val call = juicyApolloClient.apolloClient.query(UserProfileQuery()).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true)
            // A failed request yields no user
            call.executeForResult { it.data?.toUser() }.getOrNull()
        }
    }

    /**
     * Unlike loadUser, this runs in the caller's context with no withContext switch to io.
     */
    suspend fun validatePassword(password: String): PasswordResult = juicyApolloClient
            .apolloClient
            .mutation(SetPasswordMutation(password)).doNotStore(true)
        .execute()
        .toPasswordResult()

}
