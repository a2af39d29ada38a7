package auth.signin

import X4.Logger
import android.content.Context
import d2.CredentialManager
import d2.CustomCredential
import d2.GetCredentialRequest
import e2.g_2
import e2.i_2
import e2.n_2
import f8.GetGoogleIdOption
import f8.GoogleIdTokenCredential
import f8.GoogleIdTokenParsingException

internal class GoogleSignInHandler(
    webClientIdProvider: WebClientIdProvider,
) {
    private val logger = Logger.withTag("GoogleSignInHandler")
    private val webClientId = webClientIdProvider.clientId

    suspend fun signIn(context: Context, onSuccess: (String?, String?, String?) -> Unit, onFailure: (String?) -> Unit) {
        try {
            val credentialManager = CredentialManager.create(context)
            // False lets the picker offer every signed-in account, not only ones already
            // authorized for this app.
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
                    // Only this exact type is parsed; any other custom credential is logged and
                    // neither callback runs.
                    if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        try {
                            val googleIdTokenCredential = GoogleIdTokenCredential
                                .createFrom(credential.data)
                            // Missing names arrive as empty strings, so only the id token argument
                            // can be null.
                            onSuccess(googleIdTokenCredential.idToken, googleIdTokenCredential.displayName ?: "", googleIdTokenCredential.familyName ?: "")
                        } catch (e: GoogleIdTokenParsingException) {
                            // A parse failure is logged only; the caller gets no callback.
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
        } catch (e: n_2) {
            onFailure(e.localizedMessage)
        } catch (e: g_2) {
            // Do nothing.
        } catch (e: i_2) {
            onFailure(e.localizedMessage)
        } catch (e: Exception) {
            logger.e { "Google sign in failed with ${e.localizedMessage}: $e" }
            onFailure(null)
        }
    }
}
