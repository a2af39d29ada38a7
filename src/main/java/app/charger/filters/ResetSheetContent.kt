/*
 * Shows AlmeTiaDestination and maps its close action to clearing the shared selection state to
 * null.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import almetia.AlmeTiaDestination
import almetia.AlmeTiaViewModel
import org.koin.compose.koinInject

/**
 * Renders a discount offers destination screen.
 */
class ResetSheetContent(
    private val selection: androidx.compose.runtime.MutableState<Any?>,
) {
    @Composable
    fun render() {
        // The view model is resolved from Koin while composing rather than given to the
        // constructor.
        val viewModel = koinInject<AlmeTiaViewModel>()

        AlmeTiaDestination(
            viewModel = viewModel,
            close = { selection.value = null }
        )
    }
}
