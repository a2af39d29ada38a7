/*
 * Drives the sign-up screen's state and its sign-in through an external identity provider. The
 * initial state starts as Loading and holds localized texts, the terms and privacy links and the
 * button labels. signInWithProvider passes the provider token to the third-party authentication
 * use case on the base class scope and sends each kind of result to one of the caller's callbacks.
 * Errors appear as an alert in the state until dismissAlert removes it, and onConfirm marks
 * onboarding as completed.
 */
package app.login

import app.analytics2.StringFormatter
import app.auth2.AuthResult
import app.auth2.ThirdPartyAuthenticationUseCase
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.model.MapProvider
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonCallToActionViewState
import app.models.CommonViewState
import app.models.TsAndCsViewState
import app.onboarding.OnboardingCompletedSetting
import app.strings.TranslationKey
import app.user.ProfileFormState
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val electroResources: StringFormatter,
    private val onboardingCompletedRepository: OnboardingCompletedSetting,
    private val countrySpecificWebDestinationService: WebLinkResolver,
    private val thirdPartyAuthenticationUseCase: ThirdPartyAuthenticationUseCase,
    private val upgradeToFullAuthenticationUseCase: UpgradeToFullAuthenticationUseCase,
    private val signUpAccountDetailsRepository: ProfileFormState,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SignUpViewModel.ViewState>(dispatcherProvider) {

    /**
     * Calls the base handler first, then passes the current state through updateState unchanged,
     * and only then saves the onboarding-completed flag as true.
     */
    override fun onConfirm() {
        super.onConfirm()
        updateState { currentState }
        onboardingCompletedRepository.setCompleted(true)
    }

    /**
     * The callbacks run inside the coroutine launched on scope, not in the caller's frame, and the
     * provider is sent to the use case as its name string.
     */
    fun signInWithProvider(
        provider: MapProvider,
        idToken: String?,
        firstName: String?,
        lastName: String?,
        successAction: () -> Unit,
        signUpAction: () -> Unit,
        onRequiresAccountSelection: (List<app.model.Account>) -> Unit
    ) {
        // The Elvis branch runs only when idToken is null, because let returns the launched Job,
        // which is never null; a missing token shows the generic error at once without any
        // authentication call.
        idToken?.let { token ->
            scope.launch {
                when (
                    val authResult = thirdPartyAuthenticationUseCase.authenticate(
                        token,
                        provider.name
                    )
                ) {
                    // Only the Success result calls successAction; no state is changed here.
                    AuthResult.Success -> successAction()
                    is AuthResult.AccountSelectionRequired -> {
                        // Passes the list of accounts from the result unchanged, so the caller can
                        // choose which one to continue with.
                        onRequiresAccountSelection(authResult.accounts)
                    }

                    // The names are stored before signUpAction runs, so the next step can read
                    // them from the form state; a null first or last name is stored as an empty
                    // string.
                    AuthResult.SignUp -> {
                        signUpAccountDetailsRepository.updateFirstName(
                            firstName.orEmpty()
                        )
                        signUpAccountDetailsRepository.updateLastName(lastName.orEmpty())
                        signUpAction()
                    }

                    is AuthResult.ThirdPartyAuthError -> {
                        // Only a third-party error gets the invalid-login text; any other result
                        // falls through to showError with no message, which shows the generic
                        // subtitle.
                        showError(
                            electroResources.format(TranslationKey.InvalidLoginError)
                        )
                    }

                    else -> showError()
                }
            }
        } ?: showError()
    }

    /**
     * Suspends until the use case returns; its result is ignored and the view state is left as it
     * is.
     */
    suspend fun upgradeAccount(providerIdToken: String) {
        upgradeToFullAuthenticationUseCase.upgradeToFullAuthentication(providerIdToken)
    }

    fun dismissAlert() {
        updateState { it.copy(commonAlertViewState = null) }
    }

    /**
     * When message is null, the alert text falls back to the ErrorSubtitle translation, while the
     * title and button text are always the same translations.
     */
    fun showError(message: String? = null) {
        val alert = CommonAlertViewState(
            title = electroResources.format(TranslationKey.ErrorTitle),
            text = message
                ?: electroResources.format(TranslationKey.ErrorSubtitle),
            buttonText = electroResources.format(TranslationKey.Dismiss)
        )
        updateState { it.copy(commonAlertViewState = alert) }
    }

    /**
     * Builds the state that starts the screen in Loading; every text comes from the formatter and
     * both links come from the resolver for their destination.
     */
    override fun createInitialState(): ViewState {
        val screenState = CommonViewState.Loading
        val introHeading = electroResources.format(TranslationKey.LoginWelcomeNew)
        val introText = electroResources.format(TranslationKey.LoginSubtitle)
        val dividerText = electroResources.format(TranslationKey.Or)
        val tsAndCsUrl = countrySpecificWebDestinationService.buildUrl(Destination.Terms())
        val privacyUrl = countrySpecificWebDestinationService.buildUrl(Destination.Privacy())

        val termsOfUse: String = electroResources.format(TranslationKey.TermsOfUse)
        val privacyPolicy: String = electroResources.format(TranslationKey.PrivacyPolicy)
        // The two link labels are filled into the template here and also passed on their own to
        // TsAndCsViewState.
        val tsAndCsText = electroResources.format(
            TranslationKey.CommonTsAndCsText,
            termsOfUse,
            privacyPolicy
        )
        val tsAndCsViewState = TsAndCsViewState(
            tsAndCsText,
            electroResources.format(TranslationKey.TermsOfUse),
            electroResources.format(TranslationKey.PrivacyPolicy)
        )

        val continueButtonViewState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.ContinueWithEmailButtonTitle)
        )
        val googleSignInButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(
                TranslationKey.LoginGoogleButtonText
            )
        )
        val appleSignInButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(
                TranslationKey.LoginAppleButtonText
            )
        )
        val viewState = ViewState(
            screenState,
            introHeading = introHeading,
            introText = introText,
            dividerText = dividerText,
            tsAndCsUrl = tsAndCsUrl,
            privacyUrl = privacyUrl,
            tsAndCsViewState = tsAndCsViewState,
            continueButtonViewState = continueButtonViewState,
            googleSignInButtonViewState = googleSignInButtonViewState,
            appleSignInButtonViewState = appleSignInButtonViewState,
        )
        return viewState
    }

    /**
     * commonAlertViewState stays null until showError sets it, and dismissAlert sets it back to
     * null.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val commonAlertViewState: CommonAlertViewState? = null,
        val introHeading: String,
        val introText: String,
        val dividerText: String,
        val tsAndCsUrl: String,
        val privacyUrl: String,
        val tsAndCsViewState: TsAndCsViewState,
        val continueButtonViewState: CommonCallToActionViewState,
        val googleSignInButtonViewState: CommonButtonViewState,
        val appleSignInButtonViewState: CommonButtonViewState,
    ) : BaseStateViewModel.ViewState
}
