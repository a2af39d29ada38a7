/*
 * Holds the privacy-settings screen state and links the user's toggles to the stored analytics
 * consent. The initial state reads the saved consent once to seed the rows. Toggles change only
 * the in-memory view state, and nothing is written until saveSettings or acceptAllCookies calls
 * the consent repository. Only the analytical row maps to stored consent, while the
 * strictly-necessary row is fixed on.
 */
package app.privacysettings

import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.soldabex.consent.AnalyticsConsentRepository
import app.util.DispatcherProvider
import app.privacy.PrivacyState
import app.analytics2.StringFormatter
import app.strings.TranslationKey

class PrivacySettingsViewModel(
    private val electroResources: StringFormatter,
    private val analyticsConsentRepository: AnalyticsConsentRepository,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<PrivacySettingsViewModel.ViewState>(dispatcherProvider) {
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val title: String,
        val subtitle: String,
        val itemViewStates: List<PrivacySettingsItemViewState>,
        val saveAndExitButtonViewState: CommonButtonViewState,
        val acceptAllButtonViewState: CommonButtonViewState
    ) : BaseStateViewModel.ViewState

    /**
     * The screen starts in Loading, and the toolbar and heading reuse the same title string. The
     * accept-all button takes its label from the SaveAllButtonText key.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            CommonViewState.Loading,
            CommonToolbarViewState(
                title = electroResources.format(TranslationKey.PrivacySettingsTitleKey)
            ),
            electroResources.format(TranslationKey.PrivacySettingsTitleKey),
            electroResources.format(TranslationKey.PrivacySettingsSubtitleKey),
            buildItems(),
            CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.SaveAndExitButtonText)
            ),
            CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.SaveAllButtonText)
            )
        )
    }

    private fun buildItems(): List<PrivacySettingsItemViewState> {
        // Fixed as opted in and flagged disabled, with no repository value behind it.
        val strictlyNecessaryItem = PrivacySettingsItemViewState(
            electroResources.format(TranslationKey.PrivacySettingsStrictlyNecessaryToolsTitle),
            electroResources.format(TranslationKey.PrivacySettingsStrictlyNecessaryToolsDetail),
            true,
            PrivacySettingsType.STRICTLY_NECESSARY_TOOLS,
            true
        )
        // Seeded from stored consent, so any PrivacyState other than OPTED_IN shows as off.
        val analyticalItem = PrivacySettingsItemViewState(
            electroResources.format(TranslationKey.PrivacySettingsAnalyticalToolsTitle),
            electroResources.format(TranslationKey.PrivacySettingsAnalyticalToolsDetail),
            analyticsConsentRepository.getConsent() == PrivacyState.OPTED_IN,
            PrivacySettingsType.ANALYTICAL_TOOLS,
            false
        )
        return listOf(strictlyNecessaryItem, analyticalItem)
    }

    /**
     * Flips optedIn on every row whose type matches and leaves the others as they are. This
     * changes view state only, until saveSettings runs. For example, toggling ANALYTICAL_TOOLS
     * from true gives false, while the strictly-necessary row stays true.
     */
    fun toggleSetting(type: PrivacySettingsType) {
        val itemViewStates = currentState.itemViewStates.map { itemViewState ->
            if (itemViewState.settingsType == type) {
                itemViewState.copy(optedIn = !itemViewState.optedIn)
            } else {
                itemViewState
            }
        }
        updateState {
            it.copy(itemViewStates = itemViewStates)
        }
    }

    /**
     * Writes only the analytical row's toggle, mapping true to OPTED_IN and false to OPTED_OUT.
     * Other rows are ignored, and the view state is left unchanged.
     */
    fun saveSettings() {
        currentState.itemViewStates.forEach {privacySettingsItemViewState ->
            if (privacySettingsItemViewState.settingsType == PrivacySettingsType.ANALYTICAL_TOOLS) {
                analyticsConsentRepository.setConsent(if (privacySettingsItemViewState.optedIn) PrivacyState.OPTED_IN else PrivacyState.OPTED_OUT)
            }
        }
    }

    /**
     * Writes OPTED_IN to the repository first, then marks every row as opted in so the screen
     * matches what was stored.
     */
    fun acceptAllCookies() {
        analyticsConsentRepository.setConsent(PrivacyState.OPTED_IN)
        val itemViewStates = currentState.itemViewStates.map { itemViewState ->
            itemViewState.copy(optedIn = true)
        }
        updateState {
            it.copy(itemViewStates = itemViewStates)
        }
    }
}
