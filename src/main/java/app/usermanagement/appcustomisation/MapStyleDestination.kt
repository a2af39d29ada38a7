/*
 * Shows the map-style options in a scaffold and hands a tapped item, together with the dismiss
 * callback, to the view model.
 */
package app.usermanagement.appcustomisation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.model.ListItemContent
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import kotlinx.collections.immutable.toImmutableList
import mapstyle.MapStyleViewModel
import ui.list.ItemList

@Composable
fun MapStyleScreen(
    viewModel: MapStyleViewModel,
    onDismiss: () -> Unit
) {
    ObserveLifecycle(viewModel)

    // currentState gives the first frame before the flow emits.
    val viewState = viewModel.state.collectAsState(viewModel.currentState).value

    JuicyScreenScaffold(
        viewState.mapStyleScreenState,
        toolbarState = viewState.commonToolbarViewState
    ) {
        ItemList(
            viewState.listItemDataModels.toImmutableList(),
            onItemClick = remember(viewModel, onDismiss) {
                { item: ListItemContent ->
                    viewModel.selectItem(item, onDismiss = onDismiss)
                }
            }
        )
    }
}
