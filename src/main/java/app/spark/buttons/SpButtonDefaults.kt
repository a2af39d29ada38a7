/*
 * Picks material3 button colours by rank for the kit's buttons from the theme's accent, sheet and
 * text colours; it must run in composition because ButtonDefaults.buttonColors is composable.
 */
package app.spark.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.accent
import theme.onAccent
import theme.sheetBackground
import theme.textPrimary

object SpButtonDefaults {

    /**
     * A primary button is filled with the accent; any other with the sheet colour.
     */
    @Composable
    fun spButtonColorResources(isPrimary: Boolean): ButtonColors =
        if (isPrimary) {
            ButtonDefaults.buttonColors(containerColor = Color.accent, contentColor = Color.onAccent)
        } else {
            // Only container and content colours are set here; the disabled colours keep
            // material3's defaults in both branches.
            ButtonDefaults.buttonColors(containerColor = Color.sheetBackground, contentColor = Color.textPrimary)
        }
}
