package app.login

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.auth2.EmailLoginRequester
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonInputViewState
import app.models.CommonViewState
import app.models.TsAndCsViewState
import app.onboarding.OnboardingCompletedSetting
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess
import validation.ValidateEmailUseCase

/**
 * Drives the email login screen: validates the typed email, enables the login button, and requests
 * a login code for the email.
 */
class LoginViewModel(
    private val sendMagicLinkUseCase: EmailLoginRequester,
    private val analyticsService: AnalyticsDispatcher,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: StringFormatter,
    private val loginEmailInMemoryDataSource: LoginEmailInMemoryDataSource,
    private val onboardingCompletedRepository: OnboardingCompletedSetting,
    private val countrySpecificWebDestinationService: WebLinkResolver,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<LoginViewModel.ViewState>(dispatcherProvider) {

    override fun createInitialState(): ViewState {
        val emailEntryViewState = createEmailViewState()
        val tsAndCsViewState = createTsAndCsViewState()

        return ViewState(
            screenState = CommonViewState.Loading,
            introHeading = electroResources.format(TranslationKey.WelcomeNew),
            introText = electroResources.format(TranslationKey.LoginSubtitle),
            emailEntryViewState = emailEntryViewState,
            authError = null,
            tsAndCsViewState = tsAndCsViewState,
            termsURL = countrySpecificWebDestinationService.buildUrl(Destination.Terms()),
            loginButtonViewState = createLoginButtonViewState(),
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        onboardingCompletedRepository.setCompleted(true)
        // Restores the email kept in memory from an earlier successful request, then checks it and
        // shows it in the input.
        email = loginEmailInMemoryDataSource.getEmail().orEmpty()
        validateEmail()
        refreshEmailEntry()
    }

    /**
     * Held outside ViewState. Starting empty keeps the button disabled until a valid email is
     * entered.
     */
    private var email: String = ""

    fun onEmailChanged(emailInput: String) {
        // Trimmed before validation and display, so stray spaces neither block the button nor
        // reach the request.
        email = emailInput.trim()
        validateEmail()
        refreshEmailEntry()
    }

    fun login(onSuccess: () -> Unit) {
        // The button is enabled only after validateEmail() accepted the current email, so invalid
        // input never sends a request.
        if (currentState.loginButtonViewState.enabled) {
            analyticsService.trackEvent(AnalyticsEvent.LoginWithEmailClicked)

            email.let { sendMagicLinkUseCase.requestLoginCode(it) }
                .onLoading { updateState { it.copy(loginButtonViewState = currentState.loginButtonViewState.copy(loading = true)) } }
                .onFailure { exception -> showAuthError(authError = mobileErrorViewStateCreator.getErrorMessage(exception)) }
                .onSuccess { isSent ->
                    if (isSent) {
                        // Store the email before clearEmail(), which empties the email field;
                        // reversing these would store an empty string.
                        loginEmailInMemoryDataSource.setEmail(email)
                        clearEmail()
                        onSuccess()
                    } else {
                        // The request was not accepted: show the generic error message, if there is one
                        mobileErrorViewStateCreator.createGenericErrorState().commonErrorViewState.title?.let { message ->
                            showAuthError(message)
                        }
                    }
                    // Runs whether or not the request was accepted. After a successful send the
                    // email is empty, so this disables the button again.
                    validateEmail()
                }
                .launchIn(scope)
        }
    }

    private fun validateEmail() {
        val isEmailValid = email.let { validateEmailUseCase(requestedEmail = it) }
        updateState { it.withLoginEnabled(isEmailValid) }
    }

    private fun ViewState.withLoginEnabled(isEnabled: Boolean): ViewState {
        val popUpState = currentState.loginButtonViewState
        return copy(
            loginButtonViewState = popUpState.copy(
                enabled = isEnabled
            )
        )
    }

    private fun createEmailViewState(): CommonInputViewState {
        val hint = electroResources.format(TranslationKey.Email)
        return CommonInputViewState(
            hint = hint
        )
    }

    private fun refreshEmailEntry() {
        updateState { it.withEmailEntry() }
    }

    private fun ViewState.withEmailEntry(): ViewState {
        val emailViewState = currentState.emailEntryViewState
        return copy(
            emailEntryViewState = emailViewState.copy(
                text = email
            )
        )
    }

    private fun clearEmail() {
        email = ""
        updateState { it.resetState() }
    }

    private fun ViewState.resetState(): ViewState {
        // Ignores the receiver and rebuilds the initial state. This drops authError and the shown
        // email, and screenState returns to Loading.
        return createInitialState()
    }

    /**
     * Starts disabled. Only validateEmail() turns it on.
     */
    private fun createLoginButtonViewState(): CommonCallToActionViewState {
        return CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.ContinueButtonTitle),
            enabled = false
        )
    }

    private fun showAuthError(authError: String) {
        updateState { it.withAuthError(authError) }
    }

    private fun ViewState.withAuthError(authError: String): ViewState {
        val loginState = currentState.loginButtonViewState
        val newLoginState = loginState.copy(
            loading = false
        )
        return copy(
            authError = authError,
            loginButtonViewState = newLoginState,
        )
    }

    private fun createTsAndCsViewState(): TsAndCsViewState {
        // The translated "terms of use" and "privacy policy" labels are inserted into the heading
        // text and also kept as separate fields.
        val heading = electroResources.format(
            TranslationKey.CommonTsAndCsText,
            electroResources.format(TranslationKey.TermsOfUse),
            electroResources.format(TranslationKey.PrivacyPolicy)
        )
        val termsOfUse = electroResources.format(TranslationKey.TermsOfUse)
        val privacyPolicy = electroResources.format(TranslationKey.PrivacyPolicy)
        return TsAndCsViewState(
            heading = heading,
            termsOfUse = termsOfUse,
            privacyPolicy = privacyPolicy,
        )
    }

    data class ViewState(
        val screenState: CommonViewState,
        val introHeading: String,
        val introText: String,
        val emailEntryViewState: CommonInputViewState,
        val authError: String?,
        val tsAndCsViewState: TsAndCsViewState,
        val termsURL: String,
        val loginButtonViewState: CommonCallToActionViewState,
    ) : BaseStateViewModel.ViewState
}
