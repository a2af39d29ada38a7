package app.charger.filters

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.strings.TranslationKey
import strings.toStringRes

/**
 * The button that stands in place of the map buttons while a discount event's region shows on the map: it takes the
 * region off the map again.
 */
@Composable
internal fun ClearRegionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        Text(stringResource(TranslationKey.Close.toStringRes()))
    }
}
