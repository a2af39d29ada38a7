/*
 * Supplies the report-an-issue onboarding texts and stores the user's choice about seeing
 * onboarding again. All texts are formatted once in the initial state and never change afterwards.
 */
package app.issuereport

import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import reportissue.OnboardingPreference

class OnboardingViewModel(
    private val electroResources: StringFormatter,
    private val reportAnIssueOnboardingKeyValueService: OnboardingPreference,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<OnboardingViewModel.ViewState>(dispatcherProvider) {

    override fun createInitialState(): ViewState = ViewState(
        toolbarState = CommonToolbarViewState(title = electroResources.format(TranslationKey.ReportAnIssueTitle)),
        screenState = CommonViewState.Loading,
        messageOne = electroResources.format(TranslationKey.ReportAnIssueOnboardingMessage1),
        messageTwo = electroResources.format(TranslationKey.ReportAnIssueOnboardingMessage2),
        toggleText = electroResources.format(TranslationKey.ReportAnIssueOnboardingDontShowAgain),
        continueButtonText = electroResources.format(TranslationKey.ContinueButtonTitle)
    )

    /**
     * The argument means "show onboarding again", while the store records "already shown", so the
     * value is inverted: show = true stores false, and ticking don't-show-again (show = false)
     * stores true.
     */
    fun setShowOnboarding(show: Boolean){
        reportAnIssueOnboardingKeyValueService.setOnboardingShown(!show)
    }

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val messageOne: String,
        val messageTwo: String,
        val toggleText: String,
        val continueButtonText: String
    ) : BaseStateViewModel.ViewState
}
