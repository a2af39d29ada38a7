/*
 * Builds the payment sheet's colour set from five theme colours.
 */
package app.paymentconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.payment3.PaymentSheetManager
import theme.accent
import theme.error
import theme.onAccent
import theme.surfaceBackground
import theme.surfaceContent

/** The payment sheet's colours, taken from the app's theme. */
@Composable
fun paymentSheetConfiguration(): PaymentSheetManager.SheetColorConfig = remember {
    // remember has no keys, so the config is built once and then reused on every recomposition
    // instead of being rebuilt.
    PaymentSheetManager.SheetColorConfig(
        primary = Color.accent,
        onPrimary = Color.onAccent,
        surface = Color.surfaceBackground,
        onSurface = Color.surfaceContent,
        error = Color.error,
    )
}
