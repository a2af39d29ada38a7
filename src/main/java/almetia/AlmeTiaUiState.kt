/*
 * Screen state for the offers screen: both sections shown, default offers, Empty state.
 */
package almetia

import app.models.CommonViewState

data class AlmeTiaUiState(
    val offers: AlmeTia = AlmeTia(),
    val showPlungePricingSection: Boolean = true,
    val showSubscriptionsSection: Boolean = true,
    val screenState: CommonViewState = CommonViewState.Empty
)
