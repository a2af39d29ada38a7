/*
 * Maps app domain values to the string resource ids and icons that Compose UI shows for them. The
 * Int functions return a CarStringResources id for the caller to resolve. The composable helpers
 * turn tariff types and report categories into Material vectors or drawable vectors, or draw them
 * directly. Nothing keeps state, so each result depends only on its argument. Functions that load
 * vector resources or emit UI must run inside a composition.
 */
package app.common.extensions

import theme.Dimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed
import app.charging6.ReportCategory
import app.charging6.TariffType
import app.minevo.MinevoViewState
import app.minevo.isBusinessMinevo
import app.graphql3.CarStringResources
import app.paymentmethods.ui.PaymentMethodItem
import app.paymentmethods.ui.UILinkPaymentMethod
import app.paymentmethods.ui.UIPayPalPaymentMethod
import app.paymentmethods.ui.UiAccountPaymentMethod
import app.paymentmethods.ui.UiCardPaymentMethod
import app.resources2.Drawables
import theme.iconTint
import charging.locations.list.SearchLocation
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingDown
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.EvStation
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.LocalTaxi
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon as IconComposable
import paymentmethod.CardBrand

/**
 * Any state that isBusinessMinevo does not flag as business gets the personal label id.
 */
fun getCardTypeLabel(state: MinevoViewState): Int =
    if (state.isBusinessMinevo()) {
        CarStringResources.minevoBusiness
    } else {
        CarStringResources.minevoPersonal
    }

/**
 * Used only for card payment methods. The when has no else, so it must cover every CardBrand, and
 * a new brand will not compile until it is mapped here.
 */
private fun getCardBrandName(cardBrand: CardBrand): Int =
    when (cardBrand) {
        CardBrand.AMEX -> CarStringResources.cardAmex
        CardBrand.DINERS -> CarStringResources.cardDiners
        CardBrand.DISCOVERY -> CarStringResources.cardDiscovery
        CardBrand.MASTERCARD -> CarStringResources.cardMastercard
        CardBrand.VISA -> CarStringResources.cardVisa
        CardBrand.OTHER -> CarStringResources.cardOther
    }

/**
 * Card methods resolve through their brand. Any other PaymentMethodItem subtype not matched here
 * falls back to the generic other-card label instead of failing.
 */
fun getPaymentMethodLabel(paymentMethod: PaymentMethodItem): Int =
    when (paymentMethod) {
        is UiCardPaymentMethod -> getCardBrandName(paymentMethod.type)
        is UiAccountPaymentMethod -> CarStringResources.paymentAccount
        is UIPayPalPaymentMethod -> CarStringResources.paymentPayPal
        is UILinkPaymentMethod -> CarStringResources.paymentLink
        else -> CarStringResources.cardOther
    }

/**
 * The when has no else, so adding a ChargerSpeed value forces a new branch; the result is a
 * resource id, not display text.
 */
fun getChargerSpeedLabel(chargerSpeed: ChargerSpeed): Int =
    when (chargerSpeed) {
        ChargerSpeed.SLOW -> CarStringResources.speedFast
        ChargerSpeed.FAST -> CarStringResources.speedFast
        ChargerSpeed.RAPID -> CarStringResources.speedRapid
        ChargerSpeed.ULTRA_RAPID -> CarStringResources.speedUltraRapid
    }

/**
 * Draws a decorative tariff icon, appending a size of Dimens.iconSize dp to the caller's modifier.
 * SUBSCRIPTION and PLUNGE_PRICING use Material vectors tinted through Icon. OTHER loads a resource
 * painter into Image, which takes the tint as a ColorFilter. A null contentDescription keeps the
 * icon out of accessibility announcements.
 */
@Composable
fun TariffType.Icon(
    modifier: Modifier = Modifier,
    tintColor: Color = Color.iconTint,
) {
    when (this) {
        TariffType.SUBSCRIPTION -> {
            IconComposable(
                imageVector = Icons.Filled.CardMembership,
                contentDescription = null,
                modifier = modifier.size(Dimens.iconSize.dp),
                tint = tintColor,
            )
        }
        TariffType.PLUNGE_PRICING -> {
            IconComposable(
                imageVector = Icons.AutoMirrored.Outlined.TrendingDown,
                contentDescription = null,
                modifier = modifier.size(Dimens.iconSize.dp),
                tint = tintColor,
            )
        }
        TariffType.OTHER -> {
            Image(
                painter = painterResource(id = CarStringResources.discount),
                contentDescription = null,
                modifier = modifier.size(Dimens.iconSize.dp),
                colorFilter = ColorFilter.tint(tintColor),
            )
        }
    }
}

/**
 * Returns a vector instead of drawing one. A null tariff gets the default tariff drawable,
 * PLUNGE_PRICING the trending-down vector, and every other type, SUBSCRIPTION included, the
 * discount vector. It is composable because vectorResource reads resources from the composition.
 */
@Composable
fun getIcon(tariffType: TariffType?): ImageVector {
    return when (tariffType) {
        TariffType.PLUNGE_PRICING -> Icons.AutoMirrored.Outlined.TrendingDown
        null -> ImageVector.vectorResource(id = Drawables.defaultTariff)
        else -> ImageVector.vectorResource(id = CarStringResources.discount)
    }
}

/**
 * Technical-issue alerts and plain user restrictions show a warning, and restriction subtypes show
 * a plane, taxi or car. Parking gets a parking sign, all four discount categories share the
 * discount vector, and variable pricing and OTHER get the info icon.
 */
@Composable
fun getAlertIcon(reportCategory: ReportCategory): ImageVector {
    return when (reportCategory) {
        ReportCategory.ALERT_TECHNICAL_ISSUE -> Icons.Filled.Warning
        ReportCategory.USER_RESTRICTION -> Icons.Filled.Warning
        ReportCategory.USER_RESTRICTION_PLANE -> Icons.Filled.Flight
        ReportCategory.USER_RESTRICTION_TAXI -> Icons.Filled.LocalTaxi
        ReportCategory.USER_RESTRICTION_VEHICLE_BRAND -> Icons.Filled.DirectionsCar
        ReportCategory.INFORMATION_PARKING -> Icons.Filled.LocalParking
        ReportCategory.INFORMATION_VARIABLE_PRICING -> Icons.Filled.Info
        ReportCategory.DISCOUNT_SOLDABEX -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_OCTOPUS -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_PARTNER -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_OTHER -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.OTHER -> Icons.Filled.Info
    }
}

/**
 * Not composable, since every branch returns a built-in Material vector and no resource is read.
 */
fun SearchLocation.SearchLocationType.getFilterIcon(): ImageVector {
    return when (this) {
        SearchLocation.SearchLocationType.OPERATOR -> Icons.Outlined.EvStation
        SearchLocation.SearchLocationType.RECENT -> Icons.Outlined.History
        SearchLocation.SearchLocationType.OTHER -> Icons.Outlined.Place
    }
}
