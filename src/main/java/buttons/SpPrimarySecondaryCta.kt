package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spark.buttons.SPCTA

/** The kit's full-width primary call to action, by its title. */
@Composable
fun SPPrimaryCTA(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    SPCTA(title = title, modifier = modifier, isEnabled = enabled, isPrimary = true, onClick = onClick)

/** The kit's full-width secondary call to action, with the content it shows. */
@Composable
fun SPSecondaryCTA(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = SPCTA(content = content, modifier = modifier, isEnabled = enabled, isPrimary = false, onClick = onClick)
