/*
 * Supplies the lab screen's starting texts and records that its intro was dismissed.
 * createInitialState formats four strings and starts the screen in the loading state. dismissIntro
 * writes to the setting store and leaves the view state unchanged.
 */
package app.solveren

import app.analytics2.StringFormatter
import app.data.repo.SettingStore
import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider

/**
 * [DorbeLorViewModel] holds the Experimental Lab view state and handles dismissing the intro.
 */
class DorbeLorViewModel(
  private val electroResources: StringFormatter,
  private val keyValueService: SettingStore,
  dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<DorbeLorViewModel.ViewState>(dispatcherProvider) {
  fun dismissIntro() {
    keyValueService.setValue(true)
  }

  override fun createInitialState(): ViewState =
    ViewState(
      title = electroResources.format(TranslationKey.ProfileDorbeLorOptionKey),
      subtitle = electroResources.format(TranslationKey.DorbeLorOnboardingSubtitle),
      ctaText = electroResources.format(TranslationKey.DorbeLorOnboardingCta),
      labIconText = electroResources.format(TranslationKey.DorbeLorLabIconText),
      screenState = CommonViewState.Loading,
    )

  /**
   * Immutable snapshot of the screen, so a change means copying it with new values.
   */
  data class ViewState(
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val labIconText: String,
    val screenState: CommonViewState,
  ) : BaseStateViewModel.ViewState
}
