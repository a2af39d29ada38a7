/*
 * Holds the display data for one feature card, with loading off unless set.
 */
package app.solveren

data class DorbeLorFeatureItemViewState(
  val feature: DorbeLorInteractor.DorbeLorFeature,
  val isEnabled: Boolean,
  val isConfigurable: Boolean,
  val title: String,
  val subtitle: String,
  val optInText: String,
  val enabledVisibilityMessage: String,
  val isLoading: Boolean = false,
)
