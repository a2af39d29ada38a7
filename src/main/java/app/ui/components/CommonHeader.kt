/*
 * Draws a one-row header with an optional back button, a title and an optional trailing icon
 * button. Each button appears only when its callback is non-null and its show flag is true, and
 * both flags default to false. Weighted spacers decide where the title sits.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.codes.toCode
import app.spark.buttons.SPIconButton
import app.strings.TranslationKey
import theme.headerContent
import theme.headerTitle
import theme.iconButtonSize
import theme.iconSize

/**
 * The enabled flag is passed only to the back button; the trailing button stays clickable whatever
 * its value.
 */
@Composable
fun CommonHeader(onBackClick: (() -> Unit)?, text: String, modifier: Modifier = Modifier,  backIcon: ImageVector = Icons.Filled.ArrowBack, trailingIcon: ImageVector = Icons.AutoMirrored.Outlined.HelpOutline, onTrailingClick: (() -> Unit)? = null, iconTint : Color = Color.headerContent, textColor: Color = Color.headerContent, showTrailing: Boolean = false, showBack: Boolean = false, enabled : Boolean = true) {

    // Read during composition so the semantics block below can resolve the localized back label
    // from string resources.
    val context = LocalContext.current

    // The row never shrinks below 48dp and grows past it only if a child is taller.
    Row(
        modifier = modifier.heightIn(min = 48.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // With no back callback, a fixed 16dp inset takes the button's place on the leading edge.
        if (onBackClick == null){
            Spacer(Modifier.width(16.dp))
        } else {
            if (showBack) {
                SPIconButton(
                    icon = rememberVectorPainter(backIcon),
                    contentColor = iconTint,
                    onClick = onBackClick,
                    modifier = Modifier.semantics {
                            contentDescription = context.getString(TranslationKey.CommonBack.toCode())
                    },
                    enabled = enabled,
                    iconSize = Dp.iconButtonSize
                )
            }
        }
        // Example: with the back button hidden, 1f weight spacers sit on both sides of the title
        // and split the free width equally, centering it. With the button shown, only the spacer
        // after the title remains, so the title sits directly after the button.
        if (onBackClick == null || !showBack) {
            Spacer(Modifier.weight(1f))
        }
        Text(
            text = text,
            color = textColor,
            style = TextStyle.headerTitle,
        )
        Spacer(Modifier.weight(1f))

        // The trailing icon gets no content description; tests find it by the test tag instead.
        if (onTrailingClick != null) {
            if (showTrailing) {
                IconButton(
                    onClick = { onTrailingClick() },
                    modifier = Modifier.testTag("Trailing header button")
                ) {
                    Image(
                        imageVector = trailingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(Dp.iconSize),
                        colorFilter = ColorFilter.tint(iconTint),
                    )
                }
            }
        }
    }
}
