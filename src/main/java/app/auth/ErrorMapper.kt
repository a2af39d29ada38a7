package app.auth

import app.api.firstTransformedNonNull
import app.charging3.AuthResponse
import app.graphql2.ErrorCode
import app.graphql3.ThirdPartyAuthenticationMutation
import app.model.UserToken
import com.apollographql.apollo.api.ApolloResponse

object ErrorMapper {

    fun toResult(
        response: ApolloResponse<ThirdPartyAuthenticationMutation.Data>,
    ): AuthResponse? = parseResult(response)

    private fun parseResult(
            response: ApolloResponse<ThirdPartyAuthenticationMutation.Data>,
    ): AuthResponse? {
        val signupInfo = response.data?.thirdPartyAuthentication?.login

        // Without a login payload, a sign-up payload takes precedence over GraphQL errors; neither
        // present yields null.
        if (signupInfo == null) {
            val errorMessage = response.data?.thirdPartyAuthentication?.signup
            val errors = response.errors
            return when {
                errorMessage != null -> {
                    // A sign-up answer carries the verification token that signs the new user up.
                    AuthResponse.ErrorMessage(message = errorMessage.token)
                }
                errors != null -> {
                    // Error codes that mapErrorCode does not recognise are skipped, so a later
                    // known code can still win.
                    errors.firstTransformedNonNull {
                        mapErrorCode(it)
                    }
                }
                else -> {
                    null
                }
            }
        }

        // Success is reported only when login data is present.
        return AuthResponse.Success(
            userToken = UserToken(
                token = signupInfo.token,
                refreshToken = signupInfo.refreshToken,
            )
        )
    }

    /**
     * Only these two codes map to a response; every other code yields null.
     */
    private fun mapErrorCode(errorCode: ErrorCode) = when (errorCode) {
        ErrorCode.AUTHORIZATION_ERROR -> AuthResponse.AuthorizationError
        ErrorCode.THIRD_PARTY_AUTH_INCORRECT_FLOW -> AuthResponse.ThirdPartyAuthIncorrectFlow
        else -> null
    }
}
