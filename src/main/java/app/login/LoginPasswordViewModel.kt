/*
 * Drives a password login screen: the email comes from an in-memory source, the typed password
 * lives in a private field, and every UI change goes through updateState on one ViewState. Typing
 * stores the password, mirrors it into the input state and recomputes whether the login button is
 * enabled. Tapping login tracks an event, clears the input's error text and marks the button
 * loading. It then calls the credentials authenticator in a coroutine and branches on the result.
 * A password reset request rebuilds the initial state first, and on success later sets a flag that
 * shows the email-received success view.
 */
package app.login

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.Logger
import app.analytics2.PermissionChecker
import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.auth2.AuthResult
import app.model.Account
import app.auth2.CredentialsAuthenticator
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.avatar.UserRemoteGateway
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonCallToActionViewState
import app.models.CommonInputViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.authorization.AuthorizationResult
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * The dispatcher provider is only handed to BaseStateViewModel; no field here keeps it.
 */
class LoginPasswordViewModel(
    private val loginWithPasswordUseCase: CredentialsAuthenticator,
    private val upgradeToFullAuthenticationUseCase: UpgradeToFullAuthenticationUseCase,
    private val analyticsService: AnalyticsDispatcher,
    private val electroResources: StringFormatter,
    private val loginEmailInMemoryDataSource: LoginEmailInMemoryDataSource,
    private val sendPasswordResetEmailRepository: UserRemoteGateway,
    private val externalAppProvider: PermissionChecker,
    private val announcer: Logger,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<LoginPasswordViewModel.ViewState>(dispatcherProvider) {

    // Last entered password.
    private var passwordText: String = ""

    /**
     * An immutable snapshot of the screen, where every change is a copy, so fields not named in a
     * copy keep their previous values.
     */
    data class ViewState(
        val electroResources: StringFormatter,
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val introText: String,
        val resetPasswordText: String,
        val passwordEntryViewState: CommonInputViewState,
        val loginButtonViewState: CommonCallToActionViewState,
        val passwordIssuesButtonViewState: CommonCallToActionViewState,
        val emailReceivedViewState: CommonSuccessViewState,
        val isEmailReceivedViewState: Boolean
    ) : BaseStateViewModel.ViewState

    /**
     * Builds every label from translation keys at call time, so the reset-email subtitle embeds
     * whatever email the source holds then, or an empty string if it has none. The screen starts
     * as Loading, with the login button disabled and not loading.
     */
    override fun createInitialState() = ViewState(
        electroResources = electroResources,
        screenState = CommonViewState.Loading,
        toolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.LoginWelcomeNew)
        ),
        introText = electroResources.format(TranslationKey.LoginSubtitle),
        resetPasswordText = electroResources.format(TranslationKey.LoginResetPassword),
        passwordEntryViewState = CommonInputViewState(
            hint = electroResources.format(TranslationKey.Password)
        ),
        loginButtonViewState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.ContinueButtonTitle),
            enabled = false,
            loading = false
        ),
        passwordIssuesButtonViewState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.PasswordIssuesButtonTitle)
        ),
        emailReceivedViewState = CommonSuccessViewState(
            image = CommonSuccessViewState.SuccessImage.RESET_PASSWORD,
            title = electroResources.format(TranslationKey.ResetPasswordSuccessViewStateTitle),
            subtitle = electroResources.format(
                TranslationKey.ResetPasswordSuccessViewStateSubtitle,
                loginEmailInMemoryDataSource.getEmail().orEmpty()
            ),
            primaryButton = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginOpenEmailApp)
            ),
            secondaryButton = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginDidNotReceiveEmail)
            ),
        ),
        isEmailReceivedViewState = false
    )

    /**
     * Only empties the input's error text; the stored password and the input text are left as they
     * are.
     */
    private fun clearPassword() {
        updateState { previousState ->
            previousState.copy(
                passwordEntryViewState = previousState.passwordEntryViewState.copy(errorText = "")
            )
        }
    }

    /**
     * Emptying the field alongside the rebuilt state keeps them in step, since the rebuilt login
     * button is disabled and isEmailReceivedViewState is false again.
     */
    private fun resetState() {
        passwordText = ""
        updateState { createInitialState() }
    }

    /**
     * Handles every failed login by showing the authorization error under the input and ending the
     * button's loading state. The stored password stays, so the button keeps its enabled value and
     * the user can retry.
     */
    private fun prefillPassword() {
        val errorMessage = electroResources.format(TranslationKey.LoginAuthorizationError)
        updateState { previousState ->
            previousState.copy(
                passwordEntryViewState = previousState.passwordEntryViewState.copy(errorText = errorMessage),
                loginButtonViewState = previousState.loginButtonViewState.copy(loading = false)
            )
        }
    }

    fun resetStateOnly() {
        resetState()
    }

    /**
     * Sets loading to true and keeps enabled as it was; only a failed result or a reset sets it
     * back to false.
     */
    private fun enableLoginButtonState() {
        updateState { previousState ->
            previousState.copy(
                loginButtonViewState = currentState.loginButtonViewState.copy(loading = true)
            )
        }
    }

    /**
     * Enablement follows the stored password.
     */
    private fun enableLoginButton() {
        // Recomputed from the field on each call: "abc" gives enabled = true, while "" gives
        // false.
        updateState { previousState ->
            previousState.copy(
                loginButtonViewState = currentState.loginButtonViewState.copy(
                    enabled = passwordText.isNotBlank()
                )
            )
        }
    }

    /**
     * Copies the stored password into the input state so the displayed text follows the field
     * after each change.
     */
    private fun restorePasswordText() {
        updateState { previousState ->
            previousState.copy(
                passwordEntryViewState = currentState.passwordEntryViewState.copy(text = passwordText)
            )
        }
    }

    /**
     * Upgrades with the given email, which may be null, then clears the stored email and resets
     * the screen, in that order. The clear and reset only run once the suspending upgrade call
     * returns.
     */
    suspend fun upgradeAccount(email: String?) {
        upgradeToFullAuthenticationUseCase.upgradeToFullAuthentication(email)
        loginEmailInMemoryDataSource.clear()
        resetState()
    }

    fun onPasswordChanged(passwordText: String) {
        // The password is stored as typed. A whitespace-only entry leaves the login button
        // disabled.
        this.passwordText = passwordText
        // Both calls read the field assigned just above, so the assignment must come first or they
        // would use the previous password.
        restorePasswordText()
        enableLoginButton()
    }

    fun onLoginClicked(
        onSuccess: () -> Unit,
        onRequiresAccountSelection: (List<Account>) -> Unit
    ) {
        // Login runs only while the button is enabled, which means the password is
        // non-blank. Taps are otherwise ignored without tracking.
        if (currentState.loginButtonViewState.enabled) {
            analyticsService.trackEvent(AnalyticsEvent.LoginWithPasswordClicked)
            // Before the request starts, any error from an earlier attempt is removed and the
            // button switches to loading.
            clearPassword()
            enableLoginButtonState()
            scope.launch {
                // The email is read inside the coroutine and falls back to an empty string; the
                // password sent is the field's value at that moment.
                when (val result =
                    loginWithPasswordUseCase.loginWithCredentials(loginEmailInMemoryDataSource.getEmail().orEmpty(), passwordText)) {
                    is AuthResult.Success -> {
                        // The email is cleared and the screen reset before onSuccess runs, so the
                        // caller gets control with a fresh state.
                        loginEmailInMemoryDataSource.clear()
                        resetState()
                        onSuccess()
                    }
                    is AuthResult.AccountSelectionRequired -> onRequiresAccountSelection(result.accounts)
                    // Every failed login shows the same authorization error.
                    is AuthResult.AuthorizationError -> prefillPassword()
                    is AuthResult.ThirdPartyAuthError -> prefillPassword()
                    is AuthResult.SignUp -> prefillPassword()
                    is AuthResult.NoUserAccounts -> prefillPassword()
                }
            }
        }
    }

    fun openExternalApp() {
        // Only asks the permission checker to request permissions; no screen state changes.
        externalAppProvider.requestPermissions()
    }

    override fun onConfirm() {
        super.onConfirm()
        // After the base class handles confirmation, any error text under the password input is
        // removed.
        clearPassword()
    }

    fun sendPasswordResetEmail() {
        // The email is captured before resetState. The reset also drops the typed password and
        // returns the screen to its initial state while the request runs.
        val email: String = loginEmailInMemoryDataSource.getEmail().orEmpty()
        resetState()
        scope.launch {
            // A null result is handled like an authorization error: an error title is logged and
            // the success view is not shown.
            when (sendPasswordResetEmailRepository.fetchUser(email)) {
                is AuthorizationResult.Success -> {
                    // Only the flag changes. The success view's subtitle keeps the email it was
                    // built with at the last reset.
                    updateState { previousState ->
                        previousState.copy(
                            isEmailReceivedViewState = true
                        )
                    }
                }
                is AuthorizationResult.AuthorizationError, null -> {
                    announcer.log(electroResources.format(TranslationKey.ErrorTitle))
                }
            }
        }
    }
}
