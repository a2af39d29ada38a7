/*
 * Sealed size presets for buttons; elevation lives only on each variant, not on the shared
 * interface.
 */
package app.spark.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.baseIconSize

sealed interface ButtonDimensions {
    val iconSize: Dp
    val padding: Dp

    data class Small(
        override val iconSize: Dp = (Dp.baseIconSize + 4.dp),
        override val padding: Dp = 8.dp,
        val elevation: Dp = 0.dp
    ) : ButtonDimensions

    /**
     * Differs from Small by default padding alone: 14.dp against 8.dp.
     */
    data class Medium(
        override val iconSize: Dp = (Dp.baseIconSize + 4.dp),
        override val padding: Dp = 14.dp,
        val elevation: Dp = 0.dp
    ) : ButtonDimensions
}
