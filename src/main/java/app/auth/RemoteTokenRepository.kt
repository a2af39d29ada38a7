package app.auth

/**
 * The remote token of the car's QR sign-in: created with its link, then watched for the user token
 * that the phone issues against it.
 */
class RemoteTokenRepository {

    private var remoteToken: String? = null

    fun saveRemoteToken(remoteToken: String) {
        this.remoteToken = remoteToken
    }

    fun remoteToken(): String = remoteToken ?: error("No remote token: create the sign-in link first")
}
