package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spark.buttons.SPCTA
import app.spark.buttons.SPSmallCTA

// The location detail's buttons, over the design system's call-to-action buttons.

/** The screen's main action, full width. */
@Composable
fun CtaButton(text: String, enabled: Boolean, onClick: () -> Unit) =
    SPCTA(title = text, isEnabled = enabled, isPrimary = true, onClick = onClick)

/** The main action, sized to its text. */
@Composable
fun SmallCtaButton(text: String, enabled: Boolean, onClick: () -> Unit) =
    SPSmallCTA(title = text, isEnabled = enabled, isPrimary = true, onClick = onClick)

/** A secondary action, full width, with an optional outline. */
@Composable
fun SecondaryButton(
    content: @Composable RowScope.() -> Unit,
    enabled: Boolean,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) = SPSecondaryCTA(
    content = content,
    modifier = if (border == null) Modifier else Modifier.border(border, CircleShape),
    enabled = enabled,
    onClick = onClick,
)

/** A secondary action on its own content. */
@Composable
fun ButtonScope(content: @Composable RowScope.() -> Unit, onClick: () -> Unit) =
    SecondaryButton(content = content, enabled = true, onClick = onClick)

/** A secondary action with a title, busy while [loading]. */
@Composable
fun SPButton(
    text: String,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    loading: Boolean = false,
    onClick: () -> Unit,
) = SPCTA(
    title = text,
    modifier = if (border == null) modifier else modifier.border(border, CircleShape),
    isLoading = loading,
    onClick = onClick,
)
