package app.torsavik

import androidx.compose.runtime.Composable
import app.charging6.NavigationApp
import kotlinx.collections.immutable.ImmutableList

/** The picker as the location detail calls it, with [onAppSelected] for the app to open. */
@Composable
fun NavigationAppPicker(navigationOptions: ImmutableList<NavigationApp>, onAppSelected: (NavigationApp) -> Unit) =
    NavigationAppPicker(navigationOptions = navigationOptions, openApp = onAppSelected)
