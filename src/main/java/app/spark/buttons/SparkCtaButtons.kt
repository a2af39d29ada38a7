/*
 * Provides call-to-action buttons built as layers that all end in one Material3 Button. The
 * full-width variants add fillMaxWidth and hand off to the small variants. The title variant wraps
 * its text in a Text and hands off to the content-slot variant, which draws the button. Default
 * colors come from SpButtonDefaults.spButtonColorResources, chosen by isPrimary.
 */
package app.spark.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.buttonContentSpacing
import theme.buttonLabel
import theme.loadingIndicator

@Composable
fun SPCTA(
    title: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isPrimary: Boolean = false,
    colors: ButtonColors = SpButtonDefaults.spButtonColorResources(isPrimary),
    onClick: () -> Unit
) {
    // fillMaxWidth is appended after the caller's modifier, so a size set earlier in that chain
    // still bounds the width.
    SPSmallCTA(
        title = title,
        modifier = modifier.fillMaxWidth(),
        isLoading = isLoading,
        isEnabled = isEnabled,
        isPrimary = isPrimary,
        colors = colors,
        onClick = onClick
    )
}

@Composable
fun SPCTA(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isPrimary: Boolean = false,
    colors: ButtonColors = SpButtonDefaults.spButtonColorResources(isPrimary),
    onClick: () -> Unit
) {
    // Same widening as the title variant; the content slot is passed through unchanged.
    SPSmallCTA(
        content = content,
        modifier = modifier.fillMaxWidth(),
        isLoading = isLoading,
        isEnabled = isEnabled,
        isPrimary = isPrimary,
        colors = colors,
        onClick = onClick
    )
}

@Composable
fun SPSmallCTA(
    title: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isPrimary: Boolean = false,
    colors: ButtonColors = SpButtonDefaults.spButtonColorResources(isPrimary),
    onClick: () -> Unit
) {
    // The title becomes a content slot here, so loading and enabled handling live only in the
    // content-slot overload.
    SPSmallCTA(
        content = {
            // The label stays in the layout while loading so the button keeps its size
            Text(
                text = title,
                modifier = Modifier.alpha(if (isLoading) 0f else 1f),
                style = TextStyle.buttonLabel
            )
        },
        modifier = modifier,
        isLoading = isLoading,
        isEnabled = isEnabled,
        isPrimary = isPrimary,
        colors = colors,
        onClick = onClick
    )
}


@Composable
fun SPSmallCTA(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isPrimary: Boolean = false,
    colors: ButtonColors = SpButtonDefaults.spButtonColorResources(isPrimary),
    onClick: () -> Unit,
) {
    // Loading overrides isEnabled: with isLoading true and isEnabled true, enabled is false, so
    // taps are ignored and disabled colors apply while loading.
    Button(
        modifier = modifier,
        enabled = !isLoading && isEnabled,
        colors = colors,
        onClick = onClick
    ) {

        // The Box stacks the indicator and the row in the same centered area, so the button's size
        // comes from the row.
        Box(
            contentAlignment = Alignment.Center
        ) {

            // This code does not hide custom content while loading; only the title variant fades
            // its text to alpha 0.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    color = Color.loadingIndicator
                )
            }

            // Slot children are spaced by buttonContentSpacing and centered vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dp.buttonContentSpacing),
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}
