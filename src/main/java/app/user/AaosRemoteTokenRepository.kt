package app.user

/**
 * The remote token of a car's sign-in (the car app's QR code, opened on the phone as an app link),
 * held until the phone has registered it with the backend.
 */
class AaosRemoteTokenRepository {
    private var token: String? = null
    private var registered = false

    fun saveRemoteToken(remoteToken: String) {
        token = remoteToken
        registered = false
    }

    fun getToken(): String? = token?.takeUnless { registered }

    fun markRegistered() {
        registered = true
    }
}
