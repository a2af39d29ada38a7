/*
 * Turns a password-reset mutation response into an AuthorizationResult, or into null when neither
 * data nor errors give one.
 */
package app.authorization

import app.api.firstTransformedNonNull
import app.graphql2.ErrorCode
import app.graphql3.SendPasswordResetEmailMutation
import com.apollographql.apollo.api.ApolloResponse

fun toAuthorizationResult(response: ApolloResponse<SendPasswordResetEmailMutation.Data>): AuthorizationResult? =
    mapResponse(response)

private fun mapResponse(response: ApolloResponse<SendPasswordResetEmailMutation.Data>): AuthorizationResult? =
    when {
        // Errors are checked before data, so any non-null error list decides the result alone: an
        // authorization error gives AuthorizationError, and anything else gives null, even when
        // data is present.
        response.errors != null -> {
            response.errors?.firstTransformedNonNull { error ->
                mapAuthorizationError(error)
            }
        }

        response.data?.sendPasswordResetEmail != null ->
            AuthorizationResult.Success

        else -> null
    }

private fun mapAuthorizationError(errorCode: ErrorCode) =
    when (errorCode) {
        ErrorCode.AUTHORIZATION_ERROR -> AuthorizationResult.AuthorizationError
        else -> null
    }
