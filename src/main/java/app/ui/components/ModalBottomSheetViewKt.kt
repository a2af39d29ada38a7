/*
 * Draws the screen content, then a full-size dimming layer over it, then, only while isVisible is
 * true, a Material 3 modal bottom sheet on top. scrimColor serves as both the dim colour, at
 * reduced alpha, and the sheet's container colour. The caller owns visibility: the sheet reports
 * dismissal through onDismissRequest, and it leaves the screen only when the caller sets isVisible
 * to false.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.sheetBackground
import theme.spacingMedium
import theme.spacingSmall

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetView(
    sheetContent: @Composable () -> Unit,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.sheetBackground,
    content: @Composable () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The alpha is replaced rather than scaled, so any scrimColor becomes 0.6 alpha. When hidden,
    // the layer is transparent and draws nothing.
    val dimColor = if (isVisible) scrimColor.copy(alpha = 0.6f) else Color.Transparent

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Content is drawn first so that the dimming box and the sheet stack above it.
        content()

        // Dims the content behind the sheet while it is shown
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(dimColor)
        )

        if (isVisible) {
            // The sheet has no drag handle, and only its top corners are rounded, with a radius of
            // spacingSmall plus spacingMedium.
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = Dp.spacingSmall + Dp.spacingMedium,
                    topEnd = Dp.spacingSmall + Dp.spacingMedium,
                ),
                containerColor = scrimColor,
                dragHandle = null,
            ) {

                // Equal spacingMedium gaps above and below the sheet content stand in for the
                // missing drag handle's space.
                Spacer(modifier = Modifier.height(Dp.spacingMedium))

                sheetContent()

                Spacer(modifier = Modifier.height(Dp.spacingMedium))
            }
        }
    }
}
