package app.common.extensions

import androidx.compose.ui.graphics.Color
import app.debt.failedpayments.AlertSeverity
import theme.alertBackground
import theme.error

/** The capsule colour of a failed-payments alert: the error colour once the method is suspended. */
fun AlertSeverity.toColor(): Color = when (this) {
    AlertSeverity.SUSPENDED -> Color.error
    AlertSeverity.WARNING -> Color.alertBackground
}
