/*
 * Divider styles carry their line thickness; Standard is one dp.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Divider line styles. */
enum class DividerStyle(val thickness: Dp) {
    Standard(1.dp),
}
