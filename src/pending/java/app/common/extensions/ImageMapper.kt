package app.common.extensions

import A1.Dimens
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
import bo.iconTint
import charging.locations.list.SearchLocation
import g0.c_2
import k0.f_2
import k0.g_2
import k0.i_2
import k0.l_2
import l0.D_2
import l0.K_2
import l0.O_2
import l0.U_2
import l0.V_2
import l0.d_2
import l0.z0_2
import n0.IconComposable
import paymentmethod.CardBrand

/**
 * Business cards get the business label; every other card gets the personal one.
 */
fun getCardTypeLabel(state: MinevoViewState): Int =
    if (state.isBusinessMinevo) {
        CarStringResources.minevoBusiness
    } else {
        CarStringResources.minevoPersonal
    }

/**
 * Exhaustive over CardBrand, so a new brand will not compile until it has a label here.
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
 * Cards are labelled by brand; any payment method type not listed falls back to the generic
 * other-card label rather than failing.
 */
fun getPaymentMethodLabel(paymentMethod: PaymentMethodItem): Int =
    when (paymentMethod) {
        is UiCardPaymentMethod -> getCardBrandName(paymentMethod.type)
        is UiAccountPaymentMethod -> CarStringResources.paymentAccount
        is UIPayPalPaymentMethod -> CarStringResources.paymentPayPal
        is UILinkPaymentMethod -> CarStringResources.paymentLink
        else -> CarStringResources.cardOther
    }

fun getChargerSpeedLabel(chargerSpeed: ChargerSpeed): Int =
    when (chargerSpeed) {
        ChargerSpeed.SLOW -> CarStringResources.speedFast
        ChargerSpeed.FAST -> CarStringResources.speedFast
        ChargerSpeed.RAPID -> CarStringResources.speedRapid
        ChargerSpeed.ULTRA_RAPID -> CarStringResources.speedUltraRapid
    }

/**
 * Draws the icon for a tariff at the shared icon size. Every branch passes no content description,
 * so screen readers treat the icon as decorative.
 */
@Composable
fun TariffType.Icon(
    modifier: Modifier = Modifier,
    tintColor: Color = Color.iconTint,
) {
    when (this) {
        TariffType.SUBSCRIPTION -> {
            IconComposable(
                icon = K_2.a(c_2.c_3.a),
                contentDescription = null,
                modifier = modifier.size(Dimens.iconSize.dp),
                tint = tintColor,
            )
        }
        TariffType.PLUNGE_PRICING -> {
            IconComposable(
                icon = f_2.a(c_2.b_2.a),
                contentDescription = null,
                modifier = modifier.size(Dimens.iconSize.dp),
                tint = tintColor,
            )
        }
        // OTHER draws a drawable resource rather than a vector icon, so the tint is applied
        // through a colour filter instead of the tint parameter.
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
 * Accepts null, unlike Icon: a missing tariff gets the default tariff drawable, and every non-null
 * type except PLUNGE_PRICING gets the discount drawable. It is composable because vectorResource
 * reads resources during composition.
 */
@Composable
fun getIcon(tariffType: TariffType?): ImageVector {
    return when (tariffType) {
        TariffType.PLUNGE_PRICING -> f_2.a(c_2.b_2.a)
        null -> ImageVector.vectorResource(id = Drawables.defaultTariff)
        else -> ImageVector.vectorResource(id = CarStringResources.discount)
    }
}

/**
 * Exhaustive over ReportCategory. All four discount categories share one drawable, both
 * technical-issue and generic user-restriction alerts share one icon, and OTHER reuses the
 * variable-pricing icon.
 */
@Composable
fun getAlertIcon(reportCategory: ReportCategory): ImageVector {
    return when (reportCategory) {
        ReportCategory.ALERT_TECHNICAL_ISSUE -> z0_2.a(c_2.c_3.a)
        ReportCategory.USER_RESTRICTION -> z0_2.a(c_2.c_3.a)
        ReportCategory.USER_RESTRICTION_PLANE -> d_2.a(c_2.c_3.a)
        ReportCategory.USER_RESTRICTION_TAXI -> V_2.a(c_2.c_3.a)
        ReportCategory.USER_RESTRICTION_VEHICLE_BRAND -> D_2.a(c_2.c_3.a)
        ReportCategory.INFORMATION_PARKING -> U_2.a(c_2.c_3.a)
        ReportCategory.INFORMATION_VARIABLE_PRICING -> O_2.a(c_2.c_3.a)
        ReportCategory.DISCOUNT_SOLDABEX -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_OCTOPUS -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_PARTNER -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.DISCOUNT_OTHER -> ImageVector.vectorResource(id = CarStringResources.discount)
        ReportCategory.OTHER -> O_2.a(c_2.c_3.a)
    }
}

fun SearchLocation.SearchLocationType.getFilterIcon(): ImageVector {
    return when (this) {
        SearchLocation.SearchLocationType.OPERATOR -> l_2.a(c_2.b_2.a)
        SearchLocation.SearchLocationType.RECENT -> g_2.a(c_2.b_2.a)
        SearchLocation.SearchLocationType.OTHER -> i_2.a(c_2.b_2.a)
    }
}
