/*
 * Holds the filter sheet header's title as a stored composable lambda.
 */
package filters

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R

/** The filter sheet header's title slot. */
object FilterHeaderComposables {
    /**
     * The text is resolved from resources each time it composes.
     */
    val title: @Composable () -> Unit = { Text(stringResource(R.string.filterMenuTitle)) }
}
