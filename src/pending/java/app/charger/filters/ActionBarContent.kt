/*
 * Shows FilterViewSheet with a ChargeFilterViewModel and turns its confirm and clear events into
 * actions for the caller: confirm runs one of two callbacks, and clear sets selectedAction to
 * null.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import app.operators.ChargeFilterViewModel
import filters.FilterViewSheet

/**
 * Renders the filter action bar controls.
 */
class ActionBarContent(
    private val viewModel: ChargeFilterViewModel,
    private val overlayState: androidx.compose.runtime.State<MapOverlayViewState>,
    private val onOverlayActive: () -> Unit,
    private val onOverlayInactive: () -> Unit,
    private val selectedAction: androidx.compose.runtime.MutableState<Any?>,
) {
    @Composable
    fun render() {
        // overlayState.value is read inside the lambda, so the branch follows the overlay state at
        // the moment confirm fires, not when render ran.
        val onConfirm = {
            if (overlayState.value.isActive) {
                onOverlayActive()
            } else {
                onOverlayInactive()
            }
        }
        val onClear = { selectedAction.value = null }

        FilterViewSheet(
            viewModel = viewModel,
            onConfirm = onConfirm,
            onClear = onClear
        )
    }
}
