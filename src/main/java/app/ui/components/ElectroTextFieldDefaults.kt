/*
 * Maps a handful of base colors onto every per-state slot of Material 3's
 * TextFieldDefaults.colors. Defaults are worked out from earlier parameters in order. Passing
 * textColor also changes disabledTextColor, and passing focusedIndicatorColor also changes the
 * unfocused and disabled indicators.
 */
package app.ui.components

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.foreground
import theme.inactive
import theme.secondaryColor

// The Kotlin form of ElectroTextFieldDefaults.java (decompiled, in src/pending): the same defaults and slots.
object ElectroTextFieldDefaults {
    /**
     * Every container state gets containerColor, which is transparent by default. Every label and
     * placeholder slot gets disabledLabelColor, with the disabled placeholder at 0.38 alpha. For
     * example, a red focusedIndicatorColor gives red at 0.42 alpha when unfocused and at 0.38 when
     * disabled.
     */
    @Composable
    fun colors(
        textColor: Color = Color.foreground,
        cursorColor: Color = Color.foreground,
        disabledTextColor: Color = textColor.copy(alpha = 0.38f),
        disabledLabelColor: Color = Color.secondaryColor,
        focusedIndicatorColor: Color = defaultInactiveColor(),
        unfocusedIndicatorColor: Color = focusedIndicatorColor.copy(alpha = 0.42f),
        containerColor: Color = Color.Transparent,
    ): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = cursorColor,
        disabledTextColor = disabledTextColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = focusedIndicatorColor.copy(alpha = 0.38f),
        focusedLabelColor = disabledLabelColor,
        unfocusedLabelColor = disabledLabelColor,
        disabledLabelColor = disabledLabelColor,
        focusedPlaceholderColor = disabledLabelColor,
        unfocusedPlaceholderColor = disabledLabelColor,
        disabledPlaceholderColor = disabledLabelColor.copy(alpha = 0.38f),
    )

    /**
     * This is the default for focusedIndicatorColor in colors.
     */
    @Composable
    fun defaultInactiveColor(): Color = Color.inactive
}
