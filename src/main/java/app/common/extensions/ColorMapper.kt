/*
 * Chooses theme colours for ticket, demand, connector, speed, tariff and notice states. Every
 * function is composable, and all but pricingColor use a when without else, so a new enum value
 * stops compilation until a colour is chosen. onChargeSpeedColor gives a second colour for each
 * speed alongside chargeSpeedColor.
 */
package app.common.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed
import app.charging6.ConfidenceLevel
import app.charging6.ReportCategory
import app.charging6.TariffType
import theme.PricingColors
import theme.ThemeColors
import app.model.TicketStatus
import theme.contrastOn
import theme.onAlert
import theme.onTone

@Composable
fun TicketStatus.issueStatusColor(): Color = when (this) {
    TicketStatus.ESCALATED -> ThemeColors.escalated
    TicketStatus.ISSUED -> ThemeColors.issued
    // Resolved tickets get a transparent colour, so no visible status tint is drawn.
    TicketStatus.RESOLVED -> Color.Transparent
}

@Composable
fun ConfidenceLevel.demandLevelColor(): Color = when (this) {
    // UNKNOWN gets the neutral contrast colour rather than the error or success colour.
    ConfidenceLevel.UNKNOWN -> Color.contrastOn
    ConfidenceLevel.NONE -> ThemeColors.error
    ConfidenceLevel.HIGH -> ThemeColors.success
}

@Composable
fun ChargePointStatus.connectorStatusColor(): Color = when (this) {
    ChargePointStatus.OCCUPIED -> ThemeColors.busy
    ChargePointStatus.AVAILABLE -> ThemeColors.success
    // NO_DATA is neutral, while the two fault states below share the error colour.
    ChargePointStatus.NO_DATA -> Color.contrastOn
    ChargePointStatus.OUT_OF_ORDER,
    ChargePointStatus.OBSTRUCTED,
    -> ThemeColors.error
}

@Composable
fun ChargerSpeed.chargeSpeedColor(): Color = when (this) {
    ChargerSpeed.SLOW -> ThemeColors.slow
    ChargerSpeed.FAST -> ThemeColors.fast
    ChargerSpeed.RAPID -> ThemeColors.rapid
    ChargerSpeed.ULTRA_RAPID -> ThemeColors.ultraRapid
}

/**
 * The receiver is nullable. Null maps to the variable pricing colour and PLUNGE_PRICING has its
 * own colour. Every other tariff falls to the discount colour, so a new TariffType value becomes
 * discount without any compile error.
 */
@Composable
fun TariffType?.pricingColor(): Color = when (this) {
    TariffType.PLUNGE_PRICING -> PricingColors.plungePricing
    null -> PricingColors.variablePricing
    else -> PricingColors.discountPricing
}

@Composable
fun ReportCategory.noticeTypeColor(): Color = when (this) {
    // Uses the same colour that pricingColor gives a null tariff.
    ReportCategory.INFORMATION_VARIABLE_PRICING -> PricingColors.variablePricing
    ReportCategory.ALERT_TECHNICAL_ISSUE -> Color.onAlert
    ReportCategory.USER_RESTRICTION,
    ReportCategory.USER_RESTRICTION_PLANE,
    ReportCategory.USER_RESTRICTION_TAXI,
    ReportCategory.USER_RESTRICTION_VEHICLE_BRAND,
    ReportCategory.INFORMATION_PARKING,
    -> ThemeColors.restriction
    // All discount categories share the colour that pricingColor uses for tariffs other than
    // plunge pricing.
    ReportCategory.DISCOUNT_SOLDABEX,
    ReportCategory.DISCOUNT_OCTOPUS,
    ReportCategory.DISCOUNT_PARTNER,
    ReportCategory.DISCOUNT_OTHER,
    -> PricingColors.discountPricing
    ReportCategory.OTHER -> Color.onTone
}

@Composable
fun ChargerSpeed.onChargeSpeedColor(): Color = when (this) {
    ChargerSpeed.SLOW -> Color.onTone
    ChargerSpeed.FAST -> Color.onTone
    ChargerSpeed.RAPID -> Color.onTone
    // Only ULTRA_RAPID uses the contrast colour, and the other three speeds share onTone.
    ChargerSpeed.ULTRA_RAPID -> Color.contrastOn
}
