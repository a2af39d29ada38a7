/*
 * Shows a scrollable, back-navigable screen that lists a charging location's grouped charge points
 * so the user can pick one to charge from. The composable reads the location from the view state.
 * It renders an issue and alert header for network locations only, then the charge point list. A
 * tap on a point hands that point's pk to startCharge.
 */
package app.torsavik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme.contentPadding
import theme.contentSpacing
import components.ChargePointList
import pelvanex.detail.ChargerDetailViewModel
import kotlinx.collections.immutable.toImmutableList
import app.charging6.ChargePoint
import app.charging6.ChargePointGroup
import location.ChargingLocation
import locationheader.ChargingLocationHeader

@Composable
fun QuickChargeSelectionDestination(
    viewState: ChargerDetailViewModel.ViewState,
    startCharge: (Int) -> Unit,
    presentPricingExplainer: () -> Unit,
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // If the location or its grouped charge points are null, the function returns before drawing
    // anything, not even the scaffold or its back navigation.
    val locationInfo: ChargingLocation = viewState.locationInfo ?: return
    val chargePoints: List<ChargePointGroup> = locationInfo.groupedChargePoints ?: return

    // The scaffold's padding is applied first, and the screen's own horizontal and bottom padding
    // are added inside it.
    simpleSheetBackNavigationScaffold(goBack = goBack, modifier = modifier) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(scaffoldPadding)
                .padding(horizontal = Dp.contentPadding)
                .padding(bottom = Dp.contentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Non-network locations skip the header entirely.
            if (locationInfo.isNetworkLocation) {
                ChargingLocationHeader(
                    details = locationInfo.issueReportDetails,
                    issueCategory = locationInfo.issueCategory,
                    eligibleForApprovalIssue = locationInfo.hasAnyEvseFlag,
                    alerts = locationInfo.criticalAlerts.toImmutableList(),
                    presentPricingExplainer = presentPricingExplainer
                )
            }
            // byAppHidden is true exactly when the location reports no connectors.
            ChargePointList(
                groupedChargePoints = chargePoints.toImmutableList(),
                byAppHidden = !locationInfo.hasConnectors,
                labels = viewState.labels,
                onClick = { startCharge(it.pk) }
            )
        }
    }
}
