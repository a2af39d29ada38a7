/*
 * Sends the change-password mutation through Apollo without caching the reply, then turns the
 * reply into a PasswordChangeResult. Recognised error codes take priority over the data payload.
 * Only an explicit success flag gives Success, and anything else becomes Failure.
 */
package app.password

import app.api.firstTransformedNonNull
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.doNotStore
import app.graphql2.ErrorCode
import app.graphql3.ChangePasswordMutation

class PasswordRepository(private val apolloClient: ApolloClient) {
    suspend fun changePassword(currentPassword: String, newPassword: String): PasswordChangeResult {
        val mutation = ChangePasswordMutation(currentPassword, newPassword)

        // the response is not written to the normalized cache
        return apolloClient.mutation(mutation).doNotStore(true).execute().mapResult()
    }

    private fun ApolloResponse<ChangePasswordMutation.ChangePasswordData>.mapResult(): PasswordChangeResult {
        return errors.firstTransformedNonNull {
            when (it) {
                ErrorCode.CURRENT_PASSWORD_INVALID -> PasswordChangeResult.CurrentPasswordInvalid
                ErrorCode.PASSWORD_INVALID -> PasswordChangeResult.PasswordInvalid
                else -> null
            }
        } ?: if (data?.changePassword?.success == true) {
            PasswordChangeResult.Success
        } else {
            PasswordChangeResult.Failure
        }
    }
}
