/*
 * Stacks a primary and a secondary SPCTA in a column, buttonSpacing apart, each with its own
 * enabled flag; only the primary has a loading flag.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.spark.buttons.SPCTA
import theme.buttonSpacing

/** Two call-to-action buttons one above the other: the primary one, then the secondary one. */
@Composable
fun stackedButtons(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPrimaryEnabled: Boolean = true,
    isSecondaryEnabled: Boolean = true,
    isPrimaryLoading: Boolean = false,
) {
    // The caller's modifier sizes the column, not the buttons.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp.buttonSpacing)) {
        SPCTA(title = primaryText, isLoading = isPrimaryLoading, isEnabled = isPrimaryEnabled, isPrimary = true, onClick = onPrimaryClick)
        // No isLoading or isPrimary is passed here, so the secondary button takes SPCTA's own
        // defaults for both.
        SPCTA(title = secondaryText, isEnabled = isSecondaryEnabled, onClick = onSecondaryClick)
    }
}
