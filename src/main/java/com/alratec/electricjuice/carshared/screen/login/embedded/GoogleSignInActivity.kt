/*
 * Runs one Google sign-in and turns its outcome into a success or failure call on a callback
 * passed in the intent. onCreate reads the callback, registers a result launcher and starts
 * Google's sign-in intent. The launcher hands the returned intent to handleSignInIntent and then
 * finishes the activity. handleSignInIntent sends the ID token to the authentication use case in
 * GlobalScope. When the answer is a sign-up, it loads the country list, fills the profile state
 * from the account and locale, and runs account creation, with the notify helpers logging and
 * forwarding each outcome.
 */
package com.alratec.electricjuice.carshared.screen.login.embedded

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.auth2.AuthResult
import app.auth2.CreateAccountUseCase
import app.auth2.ThirdPartyAuthenticationUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import extensions.indexOfFirstOrNull
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger
import app.model.Country
import org.koin.android.ext.android.getKoin
import app.plunge.data.PlungePricingStream
import result.onFailure
import result.onSuccess
import auth.signin.WebClientIdProvider
import app.user.ProfileFormState

/**
 * The [ComponentActivity] that runs the Google sign-in workflow and reports the outcome to the
 * [SignInCompleteCallback] passed in the "binder" extra.
 */
class GoogleSignInActivity : ComponentActivity() {

    /**
     * Stays null when the intent carries no suitable binder; outcomes are then only logged.
     */
    private var signInCallback: SignInCompleteCallback? = null

    /**
     * Dependencies are taken from Koin when the activity object is constructed, before onCreate
     * runs.
     */
    private val webClientIdProvider: WebClientIdProvider = getKoin().get()

    private val authRepository: ThirdPartyAuthenticationUseCase = getKoin().get()

    private val signUpRepository: CreateAccountUseCase = getKoin().get()

    private val userDetailsStore: ProfileFormState = getKoin().get()

    private val accountRepository: PlungePricingStream = getKoin().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = Logger.tag
        // The message is built and logged only when the configured minimum level admits Debug; the
        // same guard is repeated for every log call here.
        if (Logger.config.minLevel <= LogLevel.Debug) {
            Logger.processLog(LogLevel.Debug, tag, null, "GoogleSignInActivity")
        }

        val webClientId = webClientIdProvider.getClientId()

        intent.extras?.apply {
            // Anything under "binder" that is not a SignInCompleteCallback is ignored by the safe
            // cast.
            this.getBinder("binder")?.apply {
                signInCallback = this as? SignInCompleteCallback
            }
        }

        val launchTag = Logger.tag
        if (Logger.config.minLevel <= LogLevel.Debug) {
            Logger.processLog(LogLevel.Debug, launchTag, null, "Launching a new Google sign-in workflow")
        }

        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires.
        val startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            try {
                val signInIntent = activityResult.data
                handleSignInIntent(signInIntent, signInCallback)
            } catch (e: ApiException) {
                val errorTag = Logger.tag
                if (Logger.config.minLevel <= LogLevel.Error) {
                    Logger.processLog(
                        LogLevel.Error,
                        errorTag,
                        null,
                        "Google sign-in failed with code: ${e.statusCode}"
                    )
                }
                signInCallback?.onFailure()
            } finally {
                // The activity finishes as soon as the result is handled, whatever the outcome;
                // later authentication work continues in GlobalScope.
                finish()
            }
        }

        // The ID token requested for webClientId is what is later passed to authenticate; email
        // and profile supply the logged email and the given and family names.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .requestProfile()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent: Intent = googleSignInClient.signInIntent
        startForResult.launch(signInIntent)
    }

    private fun handleSignInIntent(
        data: Intent?,
        signInCompleteCallback: SignInCompleteCallback?
    ) {
        val completedTask =
            GoogleSignIn.getSignedInAccountFromIntent(data)

        // Throws ApiException for a failed sign-in, which propagates to the launcher's catch.
        val account = completedTask.getResult(ApiException::class.java)

        val tag = Logger.tag
        if (Logger.config.minLevel <= LogLevel.Debug) {
            Logger.processLog(LogLevel.Debug, tag, null, "Signed in with email: ${account.email}")
        }

        // GlobalScope lets the work outlive this activity, which finishes right after this method
        // returns.
        GlobalScope.launch {
            // Without an ID token the coroutine ends here and neither callback method is called.
            val token = account.idToken ?: return@launch

            val authResult = authRepository.authenticate(
                idToken = token,
                authType = "GOOGLE"
            )

            // Success reports success, SignUp goes on to account creation, and any other result
            // reports failure.
            if (authResult == AuthResult.Success) {
                notifySignInSuccess("Authentication success")
            } else if (authResult == AuthResult.SignUp) {
                val signUpTag = Logger.tag
                if (Logger.config.minLevel <= LogLevel.Debug) {
                    Logger.processLog(LogLevel.Debug, signUpTag, null, "Authentication sign up")
                }
                // onSuccess and onFailure attach handlers to the country flow, and launchIn starts
                // collecting it in GlobalScope.
                accountRepository.getFlow().onSuccess { countries ->
                    val locale = resources.configuration.locales[0]
                    val countryTag = Logger.tag
                    if (Logger.config.minLevel <= LogLevel.Debug) {
                        Logger.processLog(LogLevel.Debug, countryTag, null, "Country: ${locale.country}")
                    }
                    if (locale == null) {
                        notifySignInFailure("Issues retrieving locale information")
                    }
                    // The match needs both the same name as the locale's display country and
                    // sign-up support; for example, a display country of "France" matches only an
                    // entry named "France" whose isSignupSupported is true.
                    val countryIndex =
                        countries.indexOfFirstOrNull { country ->
                            country.name == locale.displayCountry && country.isSignupSupported
                        }
                    if (countryIndex == null) {
                        notifySignInFailure("Country doesn't support sign up")
                    } else {
                        // The country is built from the locale's own name and codes rather than
                        // from the matched list entry, with post code marked as not required.
                        val selectedCountry = Country(
                            name = locale.displayCountry,
                            code = locale.country,
                            iso3Code = locale.isO3Country,
                            isSignupSupported = true,
                            isPostCodeRequired = false
                        )
                        // A missing given or family name is stored as "-".
                        userDetailsStore.updateFirstName(account.givenName ?: "-")
                        userDetailsStore.updateLastName(account.familyName ?: "-")
                        userDetailsStore.updateCountry(selectedCountry)

                        // The profile state is filled in before this flow is started; its success
                        // or failure maps directly to the callback.
                        signUpRepository.execute()
                            .onSuccess {
                                notifySignInSuccess("Sign up successful")
                            }
                            .onFailure {
                                notifySignInFailure("Sign up error")
                            }
                            .launchIn(GlobalScope)
                    }
                }.onFailure { failure ->
                    notifySignInFailure("Sign up error")
                }.launchIn(GlobalScope)
            } else {
                notifySignInFailure("Authentication error")
            }
        }
    }

    /**
     * Logs at Debug level and then reports failure to the callback, if one was provided.
     */
    private fun notifySignInFailure(logMessage: String) {
        val tag = Logger.tag
        if (Logger.config.minLevel <= LogLevel.Debug) {
            Logger.processLog(LogLevel.Debug, tag, null, logMessage)
        }
        signInCallback?.onFailure()
    }

    /**
     * Logs at Debug level and then reports success to the callback, if one was provided.
     */
    private fun notifySignInSuccess(logMessage: String) {
        val tag = Logger.tag
        if (Logger.config.minLevel <= LogLevel.Debug) {
            Logger.processLog(LogLevel.Debug, tag, null, logMessage)
        }
        signInCallback?.onSuccess()
    }

    companion object
    ;

    /**
     * Extends Binder so an instance can travel in the intent extras under "binder" and be
     * recovered by the cast in onCreate.
     */
    abstract class SignInCompleteCallback : Binder(), IBinder {
        abstract fun onSuccess()

        abstract fun onFailure()

        /** onFailure, as the embedded sign-in's view model names it. */
        open fun onError() = onFailure()
    }
}
