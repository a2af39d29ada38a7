package app.charger.detail

import androidx.compose.runtime.Composable
import app.charging6.ChargePoint
import app.charging6.ChargingLocationInfo
import app.charging6.CommunityIssueReport
import app.charging6.Socket
import app.charging6.SocketType
import charging.pricing.SocketRatePriceItem
import pelvanex.detail.ChargerDetailViewModel

// The charge-point detail's names for what the location, the view state, the socket and the labels hold.

val ChargingLocationInfo.isEjnLocation: Boolean get() = ejnLocation

val ChargerDetailViewModel.ViewState.isUserAuthed: Boolean get() = userIsAuthed

val Socket.connectorType: SocketType get() = socketType

val Socket.connectorName: String get() = socketTypeName

val SocketRatePriceItem.value: String get() = valueLabel

val SocketRatePriceItem.unit: String? get() = unitLabel

fun ChargerDetailViewModel.Labels.statusTitle(chargePoint: ChargePoint): String? = getChargerTypeLabel(chargePoint)

fun ChargerDetailViewModel.Labels.statusDescription(chargePoint: ChargePoint): String? =
    getTimeSinceChargerStatusLabel(chargePoint)

fun ChargerDetailViewModel.Labels.issueTitle(chargePoint: ChargePoint): String? = getReportedConnectorLabel(chargePoint)

fun ChargerDetailViewModel.Labels.issueDescription(chargePoint: ChargePoint): String? =
    getTimeSinceIssueReportLabel(chargePoint)

/**
 * The charge point's detail as the destination calls it: the pricing explainer is offered at the
 * app's own network and plunge-priced locations, an issue report can be confirmed or rejected once
 * by a signed-in driver, and the charge and Minevo buttons follow the location.
 */
@Composable
fun chargePointDetailView(
    chargePoint: ChargePoint,
    isEjnLocation: Boolean,
    isPlungePriceOnly: Boolean,
    isMinevo: Boolean,
    isUserAuthed: Boolean,
    isSubmitted: Boolean,
    isInteractionEnabled: Boolean,
    onConfirm: (requiresVerification: Boolean, issueReport: CommunityIssueReport) -> Unit,
    startCharge: () -> Unit,
    presentPricingExplainer: () -> Unit,
    presentMinevoInstructions: () -> Unit,
    labels: ChargerDetailViewModel.Labels,
) = ChargingLocationChargePointDetailView(
    chargePoint = chargePoint,
    showPricingExplainer = isEjnLocation || isPlungePriceOnly,
    chargeButtonEnabled = isInteractionEnabled,
    showMinevoInstructions = isMinevo,
    canConfirm = isUserAuthed && !isSubmitted,
    isLoading = !isInteractionEnabled,
    isChargeButtonBusy = false,
    verifyIssueReport = onConfirm,
    startIAC = startCharge,
    presentPricingExplainer = presentPricingExplainer,
    presentMinevoInstuctions = presentMinevoInstructions,
    labels = labels,
)
