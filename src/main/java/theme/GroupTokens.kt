package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The grouped-content box's tokens, in the plain values of the other tokens.
val Color.Companion.groupBackground: Color get() = Color(0xFFF2F2F5)
val Dp.Companion.defaultCornerRadius: Dp get() = 12.dp
