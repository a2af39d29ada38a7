package design

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.body
import theme.textPrimary

/**
 * The design tokens the dashboard's onboarding progress view reads, in the form it calls them (the token's
 * type first): the text colour, the body text and the progress ring's size.
 */
object ColorUtils {
    fun foreground(color: Color.Companion): Color = Color.textPrimary
}

object TextStyles {
    fun body(style: TextStyle.Companion): TextStyle = TextStyle.body
}

object DpUtils {
    fun ringSize(dp: Dp.Companion): Dp = 48.dp
}
