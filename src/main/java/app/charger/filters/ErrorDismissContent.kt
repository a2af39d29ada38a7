/*
 * Wraps MapStyleScreen with its view model and a shared mutable state, so that dismissing the
 * screen writes null into that state for its owner to observe.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import app.usermanagement.appcustomisation.MapStyleScreen
import mapstyle.MapStylePickerViewModel

/**
 * Renders the map style screen; dismissing it clears the state.
 */
class ErrorDismissContent(
    private val viewModel: MapStylePickerViewModel,
    private val errorState: androidx.compose.runtime.MutableState<Any?>,
) {
    @Composable
    fun render() {
        // Dismissal does nothing besides clearing errorState; the view model is passed through
        // unchanged.
        MapStyleScreen(
            viewModel = viewModel,
            onDismiss = { errorState.value = null }
        )
    }
}
