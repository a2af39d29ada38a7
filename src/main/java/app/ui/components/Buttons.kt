/*
 * Lays out one or two call-to-action buttons in a column, with the view-state overload unpacking
 * titles, enabled flags and loading state into the title-based overload that draws them.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.CommonButtonViewState
import app.spark.buttons.SPCTA
import app.spark.buttons.SPSmallCTA

@Composable
fun StackedButtons(
    button1: CommonButtonViewState,
    button1Action: () -> Unit,
    modifier: Modifier = Modifier,
    button2: CommonButtonViewState? = null,
    button2Action: (() -> Unit)? = null
) {
    // A null second action becomes an empty lambda, so a second view state without an action still
    // shows a button that does nothing; a null second view state gives a null title and no button.
    StackedButtons(
        button1.buttonTitle,
        button2?.buttonTitle,
        button1Action,
        button2Action ?: {},
        modifier,
        button1.enabled,
        button2?.enabled ?: true,
        button1.isLoading
    )
}

@Composable
fun StackedButtons(
    title1: String?,
    title2: String?,
    action1: (() -> Unit)?,
    action2: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled1: Boolean = true,
    enabled2: Boolean = true,
    isLoading1: Boolean = false
) {

    Column(modifier = modifier) {

        if (title1 != null && action1 != null) {
            SPCTA(title1, isLoading = isLoading1, isEnabled = enabled1, onClick = action1)
        }

        if (title2 != null && action2 != null) {
            // The spacer is tied to the second button, so a 16dp gap still appears above it when
            // the first button is skipped.
            Spacer(modifier = Modifier.height(16.dp))
            SPSmallCTA(title2, isEnabled = enabled2, onClick = action2)
        }
    }
}
