package app.palette

import androidx.compose.ui.graphics.Color
import theme.cardBackground

/** The help screen's option buttons: plain cards until the art's colours are known. */
object HelpColors {
    val unlockButton: Color get() = Color.cardBackground
    val stopChargeButton: Color get() = Color.cardBackground
    val faqsButton: Color get() = Color.cardBackground
    val callOperatorButton: Color get() = Color.cardBackground
}
