package app.auth

/**
 * The email a sign-in started with, kept in memory until the sign-in or sign-up ends.
 */
class LoginEmailInMemoryDataSource {
    private var email: String? = null

    fun getEmail(): String? = email

    fun setEmail(email: String?) {
        this.email = email
    }

    fun clear() {
        email = null
    }
}
