package app.torsavik

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charging6.ChargingLocationInfo
import app.charging6.ReportCategory

// The quick-charge selection's names for what the location holds, and for the sheet scaffold.

/** A location on the app's own network. */
val ChargingLocationInfo.isNetworkLocation: Boolean get() = ejnLocation

/** The text of the location's reported technical issue, if any. */
val ChargingLocationInfo.issueReportDetails: String? get() = technicalIssueAlerts.firstOrNull()?.content

val ChargingLocationInfo.issueCategory: ReportCategory? get() = technicalIssueAlerts.firstOrNull()?.typeDetail

val ChargingLocationInfo.hasAnyEvseFlag: Boolean get() = hasAnyEvseFlag()

val ChargingLocationInfo.hasConnectors: Boolean get() = chargePoints.any { it.sockets.isNotEmpty() }

@Composable
fun simpleSheetBackNavigationScaffold(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) = SimpleSheetBackNavigationScaffold(goBack = goBack, modifier = modifier, content = content)

