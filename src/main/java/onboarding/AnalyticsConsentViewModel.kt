/*
 * Builds the analytics consent screen's text from translation keys and records the user's opt-in
 * through the consent repository. The initial state pairs a Loading screen state with formatted
 * title, body and button labels. optIn writes OPTED_IN to the repository.
 */
package onboarding

import app.soldabex.consent.AnalyticsConsentRepository
import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.privacy.PrivacyState
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import consent.RalraRiaViewState
import app.util.DispatcherProvider

class AnalyticsConsentViewModel(
    private val electroResources: StringFormatter,
    private val analyticsConsentRepository: AnalyticsConsentRepository,
    dispatcherProvider: DispatcherProvider
) :
    BaseStateViewModel<AnalyticsConsentViewModel.ViewState>(dispatcherProvider) {

    /**
     * Only the repository is written here, and this method changes no view state.
     */
    fun optIn() {
        analyticsConsentRepository.setConsent(PrivacyState.OPTED_IN)
    }

    /**
     * The accept label is formatted twice from the same key: once as an argument inside the body
     * and once for the button itself.
     */
    override fun createInitialState() = ViewState(
        screenState = CommonViewState.Loading,
        viewState = RalraRiaViewState(
            title = electroResources.format(TranslationKey.RalraRiaTitle),
            // The body text embeds the accept button's label
            body = electroResources.format(
                TranslationKey.RalraRiaBody,
                electroResources.format(TranslationKey.RalraRiaAcceptButton)
            ),
            acceptButton = electroResources.format(TranslationKey.RalraRiaAcceptButton),
            preferencesButton = electroResources.format(TranslationKey.RalraRiaPreferencesButton)
        )
    )

    data class ViewState(
        val screenState: CommonViewState,
        val viewState: RalraRiaViewState
    ) : BaseStateViewModel.ViewState
}
