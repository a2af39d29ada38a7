package app.charging3

import app.model.UserToken

/**
 * What the backend answered to a sign-in: the session's tokens, or why there are none.
 */
sealed interface AuthResponse {
    data class Success(val userToken: UserToken) : AuthResponse

    data class ErrorMessage(val message: String) : AuthResponse

    data object AuthorizationError : AuthResponse

    data object ThirdPartyAuthIncorrectFlow : AuthResponse

    data object Unknown : AuthResponse

    data object Empty : AuthResponse
}
