/*
 * Runs a Google sign-in flow and reports the outcome to a caller through a Binder callback passed
 * in the launch intent. onCreate builds the sign-in intent with the server client id and launches
 * it. The result goes to handleActivityResult and then handleSignInAccount, which sends the
 * account token to authService. A SignUpRequired answer leads to a country check, stores the
 * user's name and country in userInfo, and calls signUp. Every outcome ends in onSuccess or
 * onFailure, which log the message and invoke signInCallback.
 */
package com.alratec.electricjuice.carshared.screen.usermanagement.embedded

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import auth.AuthRepository
import auth.AuthResult
import auth.SignUpRepository
import co.touchlab.kermit.Logger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import config.ClientIdProvider
import country.CountryRepository
import extensions.onEachError
import extensions.onEachValue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import model.Country
import org.koin.android.ext.android.get
import user.UserInfoStore
import util.findFirst

class GoogleSignInActivity : ComponentActivity() {

    /**
     * Callback that notifies the caller of success or failure
     */
    abstract class SignInCallback : Binder(), IBinder {
        /**
         * Extending Binder lets a callback object travel inside the intent's Bundle as a binder,
         * and onCreate reads it back the same way.
         */
        abstract fun onSuccess()

        /**
         * Failed Sign In
         */
        abstract fun onError()
    }

    companion object

    /**
     * Stays null if the launch intent has no binder under "binder" or the binder is not a
     * SignInCallback; then outcomes are only logged.
     */
    private var signInCallback: SignInCallback? = null

    private val clientIdProvider: ClientIdProvider = get()
    private val authService: AuthRepository = get()
    private val countryStore: SignUpRepository = get()
    private val userInfo: UserInfoStore = get()
    private val signUpService: CountryRepository = get()

    /**
     * Authentication runs on GlobalScope, so it continues after handleActivityResult calls
     * finish(), and the callback may fire after this activity is gone.
     */
    private fun handleSignInAccount(intent: Intent?, signInCompleteCallback: SignInCallback?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        // Throws ApiException when sign-in failed or was cancelled, and handleActivityResult
        // catches it.
        val account = task.getResult(ApiException::class.java)
        Logger.d("Signed in with email: ${account.P2()}")
        GlobalScope.launch {
            // If there is no token, the coroutine stops and neither callback is called.
            val signInToken = account.S2() ?: return@launch
            authService.authenticate(signInToken, "GOOGLE").let { it ->
                when (it) {
                    AuthResult.Success -> onSuccess("Authentication success")
                    AuthResult.SignUpRequired -> {
                        Logger.d("Authentication sign up")
                        // First we need to check if the country is supported
                        signUpService.getCountries().onEachValue {
                            val locale = resources.configuration.locales[0]
                            Logger.d("Country: ${locale.country}")
                            if (locale == null) {
                                onFailure("Issues retrieving locale information")
                            }

                            // A match needs the list entry's name to equal the device locale's
                            // display country and the entry to be active. For example, an active
                            // entry named "Germany" matches a German locale shown in English,
                            // while an inactive one ends in onFailure.
                            val country =
                                it.findFirst { country -> country.name == locale.displayCountry && country.active }
                            if (country == null) {
                                onFailure("Country doesn't support sign up")
                                return@onEachValue
                            }

                            val countryInfo = Country(
                                name = locale.displayCountry,
                                code = locale.country,
                                code3 = locale.iso3Country,
                                active = true,
                                requiredFields = false
                            )

                            // Initialize the user record with the user information
                            userInfo.setFirstName(account.R2() ?: "-")
                            // A missing first or last name is stored as "-" so the user record
                            // always has a value.
                            userInfo.setLastName(account.Q2() ?: "-")
                            userInfo.setCountry(countryInfo)
                            // signUp takes no arguments, so it depends on the userInfo values set
                            // just above being in place first.
                            countryStore.signUp().onEachValue {
                                onSuccess("Sign up successful")
                            }.onEachError {
                                onFailure("Sign up error")
                            }.launchIn(GlobalScope)
                        }.onEachError {
                            // Stop the process and notify of the error
                            onFailure("Sign up error")
                        }.launchIn(GlobalScope)
                    }

                    else -> onFailure("Authentication error")
                }
            }

        }
    }

    /**
     * Logs at debug level and then notifies the caller, if there is one.
     */
    private fun onFailure(logMessage: String) {
        Logger.d(logMessage)
        signInCallback?.onError()
    }

    private fun onSuccess(logMessage: String) {
        Logger.d(logMessage)
        signInCallback?.onSuccess()
    }

    private fun handleActivityResult(result: ActivityResult) {
        try {

            // The callback argument is not read there; the callbacks go through the signInCallback
            // field.
            handleSignInAccount(result.data, signInCallback)
        } catch (e: ApiException) {
            Logger.e("Google sign-in failed with code: ${e.statusCode}")
            // Whether this fails or succeeds, the finally block closes the activity once
            // authentication has been started.
            signInCallback?.onError()
        } finally {
            // Remove this activity
            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.d("GoogleSignInActivity")

        val serverClientId = clientIdProvider.getServerClientId()
        // Read before the launch so that a synchronous ApiException can still be reported.
        signInCallback = intent.extras?.getBinder("binder") as? SignInCallback
        Logger.d("Launching a new Google sign-in workflow")
        val launcher =
            registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            ) { handleActivityResult(it) }

        val signInOptions =
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.N,
            )
                .d(serverClientId)
                .b()
                .e()
                .build()
        val client = GoogleSignIn.getClient(this, signInOptions)
        val intent: Intent = client.signInIntent
        // Launches only on the first creation, so recreating the activity does not start a second
        // sign-in while the registered launcher still gets the result.
        if (savedInstanceState == null) launcher.launch(intent)
    }
}
