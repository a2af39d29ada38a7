/*
 * Runs a Google sign-in through Android's Credential Manager. It builds a Google ID request from
 * the web client ID, suspends until the user picks an account, and passes the ID token and names
 * to onSuccess. Credential errors reach onFailure with the exception's message, and a cancelled
 * prompt calls neither callback.
 */
package auth.signin

import co.touchlab.kermit.Logger
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

internal class GoogleSignInHandler(
    webClientIdProvider: WebClientIdProvider,
) {
    private val logger = Logger.withTag("GoogleSignInHandler")
    /**
     * Read once at construction, so every sign-in from this handler uses the same client ID.
     */
    private val webClientId = webClientIdProvider.clientId

    suspend fun signIn(context: Context, onSuccess: (String?, String?, String?) -> Unit, onFailure: (String?) -> Unit) {
        try {
            val credentialManager = CredentialManager.create(context)
            // Not filtering by authorized accounts offers every Google account on the device. The
            // server client ID sets which backend the ID token is issued for.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(webClientId)
                .build()
            val request: GetCredentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            val result = credentialManager.getCredential(
                context = context,
                request = request
            )

            when (val credential = result.credential) {
                is CustomCredential -> {
                    // Only Google ID token credentials are parsed; any other custom type is just
                    // logged.
                    if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        try {
                            val googleIdTokenCredential = GoogleIdTokenCredential
                                .createFrom(credential.data)
                            // Missing display or family names are passed as empty strings rather
                            // than null.
                            onSuccess(googleIdTokenCredential.idToken, googleIdTokenCredential.displayName ?: "", googleIdTokenCredential.familyName ?: "")
                        } catch (e: GoogleIdTokenParsingException) {
                            logger.e { "Received an invalid google id token response: $e" }
                        }
                    } else {
                        logger.e { "Unexpected type of custom credential" }
                    }
                }
                else -> {
                    logger.e { "Unexpected type of credential ${credential.type}" }
                }
            }
        } catch (e: NoCredentialException) {
            onFailure(e.localizedMessage)
        } catch (e: GetCredentialCancellationException) {
            // Do nothing.
        } catch (e: GetCredentialException) {
            // This catch comes after its two subclasses, so they keep their own handling.
            onFailure(e.localizedMessage)
        } catch (e: Exception) {
            logger.e { "Google sign in failed with ${e.localizedMessage}: $e" }
            // Any other exception is logged here and reported with a null message.
            onFailure(null)
        }
    }
}
