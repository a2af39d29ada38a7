/*
 * Shows a confirmation dialog with an icon, a title, a subtitle and two text buttons, and passes
 * each button press to the caller's callbacks.
 */
package app.slider

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.spark.buttons.SparkTextButton
import theme.dialogSubtitle
import theme.dialogTitle

/**
 * Keeps no visibility state: the dialog shows for as long as this is composed, so the caller must
 * stop composing it to hide it.
 */
@Composable
fun SPDialog(
    onDismissCallback: () -> Unit,
    onConfirmCallback: () -> Unit,
    icon: ImageVector,
    title: String,
    subtitle: String,
    dismissButtonText: String,
    confirmButtonText: String
) {
    // The dismiss button and a dismiss request, such as a back press or a tap outside, both run
    // onDismissCallback, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismissCallback,
        confirmButton = {
            SparkTextButton(text = confirmButtonText, onClick = onConfirmCallback)
        },
        dismissButton = {
            SparkTextButton(text = dismissButtonText, onClick = onDismissCallback)
        },
        icon = {
            Icon(imageVector = icon, contentDescription = null)
        },
        title = {
            Text(text = title, style = TextStyle.dialogTitle)
        },
        text = {
            Text(text = subtitle, style = TextStyle.dialogSubtitle)
        }
    )
}
