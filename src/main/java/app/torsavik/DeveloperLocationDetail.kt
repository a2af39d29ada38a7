/*
 * Shows a charging location's whole data as plain text in a scrolling sheet for developers to
 * inspect, with a back button that calls goBack.
 */
package app.torsavik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.charging6.ChargingLocationInfo
import theme.caption
import theme.screenPadding
import theme.spacingMedium

/** The location's raw data for developers, behind a back button to the location's detail. */
@Composable
fun DeveloperLocationDetail(locationInfo: ChargingLocationInfo, goBack: () -> Unit) {
    // The scaffold's padding is applied before the screen padding, so the text first clears what
    // the scaffold reserves and then keeps its own margin.
    SimpleSheetBackNavigationScaffold(goBack = goBack) { padding ->
        Column(
            Modifier.padding(padding).padding(Dp.screenPadding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        ) {
            // The whole object goes through toString into one caption-styled Text, and
            // verticalScroll lets it run past the sheet's height.
            Text(locationInfo.toString(), style = TextStyle.caption)
        }
    }
}
