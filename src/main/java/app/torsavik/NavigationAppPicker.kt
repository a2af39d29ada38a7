/*
 * Shows a vertical list of text buttons, one per entry in navigationOptions and in list order,
 * each with the entry's localised name and a trailing exit icon; tapping a button passes that
 * entry to openApp. Names come from the localisedName extension below, which maps each case to a
 * string resource during composition.
 */
package app.torsavik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging6.NavigationApp
import app.resources.R
import theme.LargeButtonWidth
import theme.body
import theme.medium
import theme.textPrimary
import kotlinx.collections.immutable.ImmutableList

@Composable
fun NavigationAppPicker(
    navigationOptions: ImmutableList<NavigationApp>,
    openApp: (NavigationApp) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.padding(Dp.LargeButtonWidth).padding(bottom = 20.dp),
    ) {
        // An empty list renders no buttons, leaving just the padded, empty column.
        navigationOptions.forEach { option ->
            TextButton(
                onClick = { openApp(option) },
                content = {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weights 0.9 and 0.1 split the row's width 9:1 between the name and the
                        // icon.
                        Text(
                            text = option.localisedName(),
                            modifier = Modifier.weight(0.9f),
                            color = Color.textPrimary,
                            style = TextStyle.body,
                        )
                        // With a null contentDescription, accessibility services announce only the
                        // name text.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ExitToApp,
                            contentDescription = null,
                            modifier = Modifier.size(Dp.medium).weight(0.1f),
                            tint = Color.textPrimary,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Must be called from composition because stringResource reads the current resources and locale.
 */
@Composable
fun NavigationApp.localisedName(): String = when (this) {
    NavigationApp.APPLE_MAPS -> stringResource(R.string.navigation_apple_maps_full)
    NavigationApp.GOOGLE_MAPS -> stringResource(R.string.navigation_google_maps_full)
    NavigationApp.WAZE -> stringResource(R.string.navigation_waze_full)
    NavigationApp.SYGIC -> stringResource(R.string.navigation_sygic_full)
    NavigationApp.MAGIC_EARTH -> stringResource(R.string.navigation_magic_earth_full)
    NavigationApp.TOMTOM_GO -> stringResource(R.string.navigation_tomtom_full)
}
