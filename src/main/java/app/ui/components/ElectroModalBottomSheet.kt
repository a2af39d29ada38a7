/*
 * Wraps the Material 3 modal bottom sheet with app-specific defaults and forwards every argument
 * to it unchanged. Unless callers pass others, the sheet gets rounded top corners only, no drag
 * handle and zero tonal elevation. The caller's content sits in a top-start box that fills 90% of
 * the available height.
 */
package app.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.radius
import theme.radiusOffset
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState

/**
 * The two corner sizes set only topStart and topEnd, so the bottom corners stay square.
 */
@Composable
fun ElectroModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = RoundedCornerShape(
        Dp.radius + Dp.radiusOffset,
        Dp.radius + Dp.radiusOffset
    ),
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable () -> Unit = {},
    shapeProvider: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable () -> Unit
) {
    // Arguments are passed by position, so their order must match ModalBottomSheet's parameter
    // order; shapeProvider lands in the content window insets slot, matching its WindowInsets
    // return type.
    ModalBottomSheet(
        onDismissRequest,
        modifier,
        sheetState,
        sheetMaxWidth,
        shape,
        containerColor,
        contentColor,
        tonalElevation,
        scrimColor,
        dragHandle,
        shapeProvider,
        properties
    ) {
        // fillMaxHeight(0.9f) sizes the box to 90% of the height the sheet allows, e.g. 720dp out
        // of 800dp; the caller's modifier goes to the sheet, not to this box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxHeight(0.9f)
        ) {
            content()
        }
    }
}
