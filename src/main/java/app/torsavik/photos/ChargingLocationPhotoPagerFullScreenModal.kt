/*
 * Presents the photo pager full-screen inside a black, edge-to-edge modal bottom sheet, with a
 * close bar on top. The caller owns the SheetState and supplies two callbacks. onDismissRequest
 * handles dismissals that the sheet reports itself. onClose runs only after the close button has
 * animated the sheet hidden. The photos and initial page pass straight through to showPhotoPager,
 * which handles paging and the out-of-range index fallback.
 */
package app.torsavik.photos

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.torsavik.SimpleSheetCloseTopAppBar
import app.charging6.ChargingLocationInfo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChargingLocationPhotoPagerFullScreenModal(
    photos: ImmutableList<ChargingLocationInfo.LocationPhoto>,
    initialPage: Int,
    sheetState: SheetState,
    onClose: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // RectangleShape and an empty dragHandle remove the rounded corners and the handle.
    // WindowInsets(left = 0.dp) leaves every side at zero, so the black content can reach the
    // window edges.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Black,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(left = 0.dp) },
    ) {
        // The scope is tied to this sheet content's composition, so the hide-then-close coroutine
        // is cancelled if the content leaves composition first.
        val scope = rememberCoroutineScope()

        // Scaffold re-applies its default content insets and passes inner padding that covers the
        // top bar. The pager is padded by it, so photos sit below the close bar.
        Scaffold(
            modifier = modifier.fillMaxHeight(),
            containerColor = Color.Black,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
            topBar = {
                SimpleSheetCloseTopAppBar(
                    close = {
                        // Animate the sheet away before notifying the caller
                        scope.launch {
                            // hide() suspends until the slide-out animation finishes, so onClose
                            // runs only once the sheet is hidden. If hide is cancelled, onClose is
                            // skipped.
                            sheetState.hide()
                            onClose.invoke()
                        }
                    },
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    windowInsets = TopAppBarDefaults.windowInsets,
                )
            },
        ) { innerPadding ->
            showPhotoPager(
                photos = photos.toImmutableList(),
                initialPage = initialPage,
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxHeight(),
            )
        }
    }
}
