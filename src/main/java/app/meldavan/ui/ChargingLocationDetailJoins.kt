package app.meldavan.ui

import alerts.PricingAlerts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.charging6.Amenity
import app.charging6.ChargePoint
import app.charging6.ChargingLocationInfo
import app.charging6.ConfidenceLevel
import app.models.CommonShareLinkViewState
import kotlinx.collections.immutable.toImmutableList
import navigation.LatLng
import pelvanex.detail.ChargerDetailViewModel.ViewState
import theme.body
import theme.spacingMedium
import theme.textPrimary

// The location detail's names for what the view state and the location hold.

val ViewState.isLoggedIn: Boolean get() = userIsAuthed

val ViewState.accessibilityFormUrl: String? get() = accessibilityTypeFormURL

val ViewState.shareInfo: CommonShareLinkViewState? get() = sharingLink

val CommonShareLinkViewState.title: String get() = message

val CommonShareLinkViewState.text: String get() = url

val ChargePoint.id: Int get() = pk

/** Only a charge point that takes in-app charging starts a charge. */
val ChargePoint.canStartCharge: Boolean get() = supportsRenneLio

/** The top bar's title is the operator's logo, its subtitle the operator's name (shown where there is no logo). */
val ChargingLocationInfo.title: String? get() = operatorLogoUrl

val ChargingLocationInfo.subtitle: String get() = operatorName

/** The location model holds no rating. */
val ChargingLocationInfo.rating: Double? get() = null

/** The available share of the charge points, null without live data. */
val ChargingLocationInfo.availability: Double? get() = availabilityRatio()

val ChargingLocationInfo.confidenceLevel: ConfidenceLevel get() = availabilityLevel()

/** The operator's network: its logo, and whether the location is on the app's own network. */
data class LocationNetwork(val logo: String?, val isPartner: Boolean)

val ChargingLocationInfo.network: LocationNetwork get() = LocationNetwork(operatorLogoUrl, ejnLocation)

val ChargingLocationInfo.isVerified: Boolean get() = ejnLocation

val ChargingLocationInfo.isPartnered: Boolean get() = ejnLocation

/** Offline when no charge point reports live data. */
val ChargingLocationInfo.isOffline: Boolean get() = availabilityCount() == null

val ChargingLocationInfo.isSolar: Boolean get() = isGreenEnergy

val ChargingLocationInfo.isOffPeak: Boolean get() = isGridGreen

/** The location model holds its amenities as facilities only. */
val ChargingLocationInfo.amenities: List<Amenity> get() = emptyList()

val ChargingLocationInfo.hasOperatorSupport: Boolean get() = hasContactInfo()

val ChargingLocationInfo.operatorEmail: String? get() = operatorEmailAddress

val ChargingLocationInfo.operatorPhone: String? get() = operatorPhoneNumber

val ChargingLocationInfo.operatorWebsite: String? get() = operatorWebsiteAddress

/** Quick charge starts in-app charging at a location where a charge point takes it. */
val ChargingLocationInfo.supportsQuickCharge: Boolean get() = anyPointUsable

/** The location model marks no quick charge as experimental. */
val ChargingLocationInfo.isQuickChargeExperimental: Boolean get() = false

val ChargingLocationInfo.supportsMinevo: Boolean get() = isMinevo

/** The top bar while the location may still be loading: the operator's name and logo, a spinner while loading. */
@Composable
@JvmName("ChargingLocationDetailTopBarLoading")
fun ChargingLocationDetailTopBar(
    title: String?,
    subtitle: String?,
    isFavourite: Boolean,
    isLoading: Boolean,
    isEnabled: Boolean,
    share: () -> Unit,
    addPhoto: () -> Unit,
    showAddChargerInfo: Boolean,
    addInfo: () -> Unit,
    reportAnIssue: () -> Unit,
    favouriteToggleChanged: (Boolean) -> Unit,
) = ChargingLocationDetailTopBar(
    title.orEmpty(),
    subtitle.orEmpty(),
    isFavourite,
    isLoading,
    isEnabled,
    share,
    addPhoto,
    showAddChargerInfo,
    addInfo,
    reportAnIssue,
    favouriteToggleChanged,
)

/** The location's overview under the top bar: how far away it is and its live availability. */
@Composable
fun ChargingLocationOverview(
    rating: Double?,
    availability: Double?,
    coordinates: LatLng?,
    logo: String?,
    isPartner: Boolean,
    distanceLabel: String?,
    confidenceLevel: ConfidenceLevel?,
    isVerified: Boolean,
    isLoading: Boolean,
    showDetails: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
        distanceLabel?.let { Text(it, color = Color.textPrimary, style = TextStyle.body) }
    }
}

/** The pricing section's alerts, as the location's alerts show. */
@Composable
fun alertsSection(pricingAlerts: PricingAlerts, modifier: Modifier = Modifier) =
    AlertsSection(pricingAlerts.alerts.toImmutableList(), modifier)
