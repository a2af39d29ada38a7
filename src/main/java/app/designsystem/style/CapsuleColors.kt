package app.designsystem.style

import androidx.compose.ui.graphics.Color
import theme.infoBackground

/** The background colours of the alert capsules, by the kind of alert. */
object CapsuleColors {
    val info: Color get() = Color.infoBackground
}
