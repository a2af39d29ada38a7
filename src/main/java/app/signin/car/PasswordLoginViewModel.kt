/*
 * Runs the e-mail and password sign-in screen. `createInitialState` formats every label and starts
 * in `Loading`. `init` resets to that state, and `markInitialLoadDone` moves it to `Idle`. `login`
 * sets `Idle`, then calls the credentials authenticator in a coroutine on `scope`, and its `when`
 * decides the outcome. `Success` and `AccountSelectionRequired` call the caller's `onSuccess`, the
 * second after upgrading with the default account. `SignUp` changes nothing, and the three error
 * results show one shared error view.
 */
package app.signin.car

import base.BaseViewModel
import co.touchlab.kermit.Logger
import screenstate.ScreenState
import app.analytics2.StringFormatter
import app.auth2.AuthResult
import app.auth2.CredentialsAuthenticator
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.errorstate.ErrorViewStateCreator
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

internal class PasswordLoginViewModel(
    dispatcherProvider: DispatcherProvider,
    private val resources: StringFormatter,
    private val loginWithPasswordUseCase: CredentialsAuthenticator,
    private val upgradeToFullAuthenticationUseCase: UpgradeToFullAuthenticationUseCase,
    private val errorViewStateCreator: ErrorViewStateCreator,
) : BaseViewModel<PasswordLoginViewModel.ViewState>(dispatcherProvider) {
    override fun init() {
        super.init()
        // Start every session from the initial state
        updateState { initialState }
    }

    /**
     * The first load is the texts, formatted in initialState: once the screen starts, it leaves Loading for Idle
     * and shows the e-mail field (no sign-in could start while it stayed Loading).
     */
    override fun markInitialLoadDone() {
        super.markInitialLoadDone()
        updateState { state -> state.copy(screenState = ScreenState.Idle) }
    }

    /**
     * `onSuccess` is called from inside the launched coroutine, at most once per call. It is
     * reached only on `Success` or `AccountSelectionRequired`, never on `SignUp` or an error, so
     * callers must not wait on it for failures.
     */
    fun login(
        email: String,
        password: String,
        onSuccess: () -> Unit,
    ) {
        Logger.d { "loading login" }
        updateState { state -> state.copy(screenState = ScreenState.Idle) }
        scope.launch {
            // TODO validate email
            val result = loginWithPasswordUseCase.loginWithCredentials(email, password)
            // Used as a statement, each listed result is handled in place. On `SignUp` no state is
            // written, so the screen stays `Idle` with no message.
            when (result) {
                is AuthResult.Success -> {
                    Logger.d { "login success: $result" }
                    onSuccess()
                }

                is AuthResult.SignUp -> {
                    // noop?
                }

                is AuthResult.AccountSelectionRequired -> {
                    // The default option's account id is passed straight on, so no account choice
                    // is shown. The upgrade call runs before `onSuccess`.
                    upgradeToFullAuthenticationUseCase.upgradeToFullAuthentication(result.defaultOption.accountId)
                    // the driver is signed in with it: the screen is left as for a Success
                    onSuccess()
                }

                // All three failures share one branch and give the same translated message.
                // `AuthorizationError` and `NoUserAccounts` match as single values, while
                // `ThirdPartyAuthError` matches by type, whatever it carries.
                AuthResult.AuthorizationError,
                is AuthResult.ThirdPartyAuthError,
                AuthResult.NoUserAccounts,
                -> {
                    Logger.d { "login failure: authentication error" }
                    updateState { state ->
                        state.copy(
                            screenState = errorViewStateCreator.createViewStateWithIcon(
                                errorMessage = resources.format(TranslationKey.CarErrorAuthenticationMessage),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Every label is formatted once here. The terms text gets the two formatted link labels as
     * arguments to `CommonTsAndCsText`.
     */
    override fun createInitialState(): ViewState {
        val title = resources.format(TranslationKey.CarLogInTitle)
        val qrSignInText = resources.format(TranslationKey.CarLogInQrLabel)
        val googleSignInText = resources.format(TranslationKey.CarLogInGoogleLabel)
        val emailText = resources.format(TranslationKey.Email)
        val pwdText = resources.format(TranslationKey.Password)
        val description = resources.format(TranslationKey.LoginSubtitle)
        val tosText = resources.format(
            TranslationKey.CommonTsAndCsText,
            resources.format(TranslationKey.TermsOfUse),
            resources.format(TranslationKey.PrivacyPolicy),
        )
        // `Loading` holds until `markInitialLoadDone` sets `Idle`.
        return ViewState(
            screenState = ScreenState.Loading,
            title = title,
            qrSignInText = qrSignInText,
            googleSignInText = googleSignInText,
            emailText = emailText,
            pwdText = pwdText,
            instructionsText = description,
            termsText = tosText,
        )
    }

    /** The view state, as the e-mail sign-in screen names it. */
    typealias PasswordLoginViewState = ViewState

    data class ViewState(
        val screenState: ScreenState,
        val title: String,
        val qrSignInText: String,
        val googleSignInText: String,
        val emailText: String,
        val pwdText: String,
        val instructionsText: String,
        val termsText: String,
    ) : BaseStateViewModel.ViewState
}
