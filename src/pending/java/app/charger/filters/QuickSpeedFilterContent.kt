/*
 * Connects quickFilters to ChargeFilterViewModel. The view state comes from filtersState, the
 * toggles and the range check go to the view model, and back moves the shared screenState to
 * FiltersState.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import app.operators.ChargeFilterViewModel

/**
 * Renders the quick speed filter panel content.
 */
class QuickSpeedFilterContent(
    private val viewModel: ChargeFilterViewModel,
    private val filtersState: androidx.compose.runtime.State<ChargeFilterViewModel.ViewState>,
    private val screenState: androidx.compose.runtime.MutableState<ScreenState?>,
) {
    @Composable
    fun render() {
        val state = getFilterViewState(filtersState)
        val onSoldabexToggle = viewModel::updateSoldabexOnly
        // Passing this function reference lets quickFilters ask the view model whether each
        // sub-range is active, instead of reading that from the view state.
        val speedRangeActive = viewModel::quickSpeedCategorySubRangeIsActiveInSpeedRange
        val onSpeedRangeToggle = viewModel::toggleQuickSpeedCategorySubSpeedRange
        // Back switches to the filters screen rather than setting screenState to null.
        val onBack = { screenState.value = ScreenState.FiltersState }

        quickFilters(
            viewState = state,
            onSoldabexToggle = onSoldabexToggle,
            speedRangeActive = speedRangeActive,
            onSpeedRangeToggle = onSpeedRangeToggle,
            onBack = onBack
        )
    }
}
