/*
 * Supplies the intro screen's initial state: a page title and a continue button label, each
 * formatted through the string formatter from its translation key. It holds no other state and
 * offers no actions.
 */
package onboarding

import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.util.DispatcherProvider

class IntroViewModel(
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) :
    BaseStateViewModel<IntroViewModel.ViewState>(dispatcherProvider) {

    /**
     * The strings are formatted on each call to this method, not cached.
     */
    override fun createInitialState() = ViewState(
        title = electroResources.format(TranslationKey.RapidOnboardingPageTitleKey),
        continueButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(TranslationKey.RapidOnboardingButtonTitleKey)
        )
    )

    data class ViewState(
        val title: String,
        val continueButtonViewState: CommonButtonViewState
    ) : BaseStateViewModel.ViewState
}
