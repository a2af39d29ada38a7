package app.user

/**
 * The verification token of a sign-up confirmation link, kept until the account is created with it.
 */
class SignUpVerificationTokenRepository {
    var token: String? = null
        private set

    fun saveVerificationToken(verificationToken: String) {
        token = verificationToken
    }

    fun clearToken() {
        token = null
    }
}
