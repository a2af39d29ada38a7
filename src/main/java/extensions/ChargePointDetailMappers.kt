/*
 * Maps charge-point status, charger speed and tariff type to the colours and icons the
 * charge-point detail draws. Most of these hand off to the app's own extension mappers; only the
 * tariff icon is chosen here.
 */
package extensions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Loyalty
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed
import app.charging6.TariffType
import app.common.extensions.chargeSpeedColor
import app.common.extensions.connectorStatusColor
import app.common.extensions.pricingColor
import app.common.extensions.speedIconRes

// The charge-point detail's colour and icon mappers, over the app's own mappers.

@Composable
fun statusColor(status: ChargePointStatus): Color = status.connectorStatusColor()

@Composable
fun chargeSpeedColor(speed: ChargerSpeed): Color = speed.chargeSpeedColor()

/**
 * Returns the speed's icon resource id from speedIconRes. It reads no colour or theme, so it needs
 * no composition, unlike its neighbours.
 */
fun getCardTypeLabel(speed: ChargerSpeed): Int = speedIconRes(speed)

@Composable
fun pricingColor(tariffType: TariffType): Color = tariffType.pricingColor()

/** The tariff's icon: a plunge-pricing event, a subscription, or another discount. */
@Composable
fun getCardBrandName(tariffType: TariffType): Painter = rememberVectorPainter(
    when (tariffType) {
        // The when has no else branch, so it must cover every TariffType. A new constant stops it
        // compiling until it is given an icon here.
        TariffType.PLUNGE_PRICING -> Icons.Filled.Bolt
        TariffType.SUBSCRIPTION -> Icons.Filled.Loyalty
        TariffType.OTHER -> Icons.Filled.LocalOffer
    },
)
