package user.country

import app.api.firstTransformedNonNull
import app.charging3.PasswordResult
import app.graphql2.ErrorCode
import app.graphql3.SetPasswordMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.withContext

/**
 * Sets the signed-in user's password (after sign-up, or from settings). The server's
 * PASSWORD_INVALID error gives [PasswordResult.PasswordInvalid]; any other failure gives
 * [PasswordResult.Failure].
 */
class UserProfileLoader(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun loadUserProfile(password: String): PasswordResult = withContext(dispatcherProvider.io) {
        val response = juicyApolloClient.apolloClient.mutation(SetPasswordMutation(password)).doNotStore(true).execute()
        response.errors.firstTransformedNonNull { errorCode ->
            if (errorCode == ErrorCode.PASSWORD_INVALID) PasswordResult.PasswordInvalid else null
        } ?: if (response.data?.setPassword?.success == true) PasswordResult.Success else PasswordResult.Failure
    }
}
