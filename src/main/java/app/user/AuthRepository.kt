package app.user

import app.auth.CodeRedeemer
import app.charging3.AuthResponse

/**
 * A repository for handling authentication
 */
class AuthRepository(
    private val remoteDataSource: CodeRedeemer
) {

    /**
     * Perform the remote call to login
     *
     * @param email The email for login.
     * @param code The auth code.
     * @param marketingEmailsOptIn The marketing emails opt-in value.
     * @param termsAndConditionsOptIn The terms and conditions opt-in value.
     * @return The [AuthResponse] from the remote call, or [AuthResponse.Empty] if there is none.
     */
    suspend fun authenticate(
        email: String,
        code: String,
        marketingEmailsOptIn: String,
        termsAndConditionsOptIn: String
    ): AuthResponse {
        // A null result from redeem becomes AuthResponse.Empty, so callers never receive null. The
        // opt-in values are forwarded unchanged.
        return remoteDataSource.redeem(
            email,
            code,
            marketingEmailsOptIn,
            termsAndConditionsOptIn
        ) ?: AuthResponse.Empty
    }
}
