/*
 * Shows the collectable-avatars list in a scaffold and passes a tapped item to the view model,
 * navigating back once it reports completion. The extension at the end opens this screen by its
 * route.
 */
package app.usermanagement.appcustomisation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.analytics2.Destination
import app.model.ListItemContent
import app.notification.AvatarCustomisationViewModel
import app.screen.JuicyScreenScaffold
import app.screen.LifecycleHandler
import app.util.onMainThread
import kotlinx.collections.immutable.toImmutableList
import ui.list.ItemList

@Composable
fun CollectableAvatarsScreen(
    viewModel: AvatarCustomisationViewModel,
    navigateBack: () -> Unit
) {
    LifecycleHandler.ObserveLifecycle(viewModel)
    // The view model ends a save on its IO scope: going back runs on the main thread.
    val navigateBackOnMain = onMainThread(navigateBack)

    // currentState seeds the first frame, so the screen renders before the flow emits.
    val viewState = viewModel.state.collectAsState(viewModel.currentState).value

    JuicyScreenScaffold.scaffold(
        viewState.screenState,
        toolbarViewState = viewState.toolbarViewState,
        onBack = navigateBack
    ) {
        ItemList(
            viewState.listItemDataModels.toImmutableList(),
            onItemClick = remember(viewModel, navigateBack) {
                { item: ListItemContent ->
                    viewModel.onAvatarSelected(item, onComplete = { navigateBackOnMain() })
                }
            }
        )
    }
}

fun NavController.addCollectableAvatarsRoute() {
    navigate(Destination.CollectableAvatars.route)
}
