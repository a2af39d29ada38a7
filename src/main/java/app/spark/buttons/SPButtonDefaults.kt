package app.spark.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.background
import theme.borderWidth
import theme.onPrimary
import theme.primary

// The Kotlin form of SPButtonDefaults.java (decompiled, in src/pending), with the members its callers use.
object SPButtonDefaults {
    /** The colours of an unselected button: primary, with the disabled colours at half strength. */
    fun buttonColors(): ButtonColors =
        ButtonColors(Color.primary, Color.onPrimary, Color.primary.copy(alpha = 0.5f), Color.onPrimary.copy(alpha = 0.5f))

    fun pressedColors(isSelected: Boolean): ButtonColors {
        val pressedBackgroundColor = if (isSelected) Color.primary.copy(alpha = 0.25f) else Color.background
        return ButtonColors(pressedBackgroundColor, Color.onPrimary, pressedBackgroundColor, Color.onPrimary.copy(alpha = 0.5f))
    }

    fun border(isEnabled: Boolean = true, isSelected: Boolean = true): BorderStroke =
        BorderStroke(Dp.borderWidth, if (isEnabled) Color.primary.copy(alpha = if (!isSelected) 0.5f else 1.0f) else Color.Transparent)
}
