package app.user

/**
 * The verification token of a sign-up, from the sign-up link or a third-party sign-in, kept until
 * the account is created.
 */
class SignUpVerificationTokenRepository {
    var token: String? = null
        private set

    fun saveVerificationToken(token: String?) {
        this.token = token
    }

    fun clearToken() {
        token = null
    }
}
