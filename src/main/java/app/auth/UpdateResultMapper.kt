/*
 * Turns a sign-up mutation response into an AuthResult: a token pair when there are no errors,
 * otherwise a result for the first recognised error code.
 */
package app.auth

import app.api.firstTransformedNonNull
import app.graphql2.ErrorCode
import app.graphql3.SignUpMutation
import app.model.UserToken
import com.apollographql.apollo.api.ApolloResponse

internal object UpdateResultMapper {
    fun mapResponse(response: ApolloResponse<SignUpMutation.Data>): AuthResult? {
        return mapErrorResponse(response)
    }

    private fun mapErrorResponse(response: ApolloResponse<SignUpMutation.Data>): AuthResult? {
        val errors = response.errors
        return if (errors == null) {
            // With no errors, a missing signUp payload gives null rather than Success.
            response.data?.signUp?.let { signUp ->
                AuthResult.Success(UserToken(token = signUp.token, refreshToken = signUp.refreshToken))
            }
        } else {
            // Codes other than these three map to null, so they produce no AuthResult of their
            // own.
            errors.firstTransformedNonNull { errorCode ->
                when (errorCode) {
                    ErrorCode.AUTHORIZATION_ERROR -> AuthResult.AuthorizationError
                    ErrorCode.INVALID_MARKETING_TOKEN -> AuthResult.InvalidMarketingCode
                    ErrorCode.CAMPAIGN_DOES_NOT_EXIST -> AuthResult.InvalidAffiliateCampaignCode
                    else -> null
                }
            }
        }
    }
}
