package app.alert

import androidx.compose.ui.graphics.Color
import theme.infoBackground

/** The alert capsules' colours by kind: information. */
object AlertColor {
    val info: Color = Color.infoBackground
}
