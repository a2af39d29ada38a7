/*
 * Renders a scrollable detail screen for one charge point: a reference card, an optional status
 * card, an optional issue-report card with confirm and reject buttons, one card per socket, then
 * the pricing-explainer, start-charging and instructions buttons as their flags allow. The screen
 * keeps no state of its own beyond scroll position. What appears is decided by the ChargePoint,
 * the Boolean flags and the Labels passed in, and user actions go back out through the callback
 * parameters. SocketItem builds each socket card and hands its price rows to SocketPricing, which
 * draws each price through SocketPricingValue and ValueWithUnitText. ValueWithDescriptionText lays
 * out the status and issue values.
 */
package app.charger.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.ButtonScope
import buttons.SPButton
import cards.SPCard
import meldavan.chargeButton
import app.charging6.ChargePoint
import app.charging6.CommunityIssueReport
import app.charging6.FormattedSocketPrices
import app.charging6.Socket
import app.charging6.TariffType
import components.labelledContentRowComposable
import components.labelledContentRowText
import app.util2.ConnectorTypeUtils
import extensions.chargeSpeedColor
import extensions.getCardBrandName
import extensions.getCardTypeLabel
import extensions.pricingColor
import extensions.statusColor
import calridor.SPLabelledIconRow
import calridor.SPCalriDor
import pelvanex.detail.ChargerDetailViewModel.Labels
import pricing.Price
import pricing.PriceType
import app.resources2.ResourceIds
import theme.accent
import theme.body
import theme.borderWidth
import theme.caption
import theme.screenPadding
import theme.spacingLarge
import theme.spacingMedium
import theme.textPrimary
import theme.textSecondary
import tracking.analytics

/**
 * Entry composable for the screen. To change what is shown, for example to hide the issue buttons
 * while loading, the caller recomposes it with new flag values, because nothing here updates them.
 */
@Composable
fun ChargingLocationChargePointDetailView(
    chargePoint: ChargePoint,
    showPricingExplainer: Boolean,
    chargeButtonEnabled: Boolean,
    showMinevoInstructions: Boolean,
    canConfirm: Boolean,
    isLoading: Boolean,
    isChargeButtonBusy: Boolean,
    verifyIssueReport: (Boolean, CommunityIssueReport) -> Unit,
    startIAC: () -> Unit,
    presentPricingExplainer: () -> Unit,
    presentMinevoInstuctions: () -> Unit,
    labels: Labels,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before verticalScroll, so the horizontal screen padding stays fixed while
    // the content scrolls inside it. Children are centred and separated by the medium spacing.
    Column(
        modifier = modifier
            .padding(horizontal = Dp.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Charger Group
        Column(
            verticalArrangement = Arrangement.spacedBy(Dp.spacingLarge / 2),
        ) {
            // The reference card is shown unconditionally, even when the charge point has no
            // status label, issue report or sockets.
            SPCard {
                labelledContentRowText(
                    title = stringResource(ResourceIds.chargePointReference),
                    value = chargePoint.physicalReference,
                )
            }

            // A null statusTitle hides the whole status card. The text comes from labels, while
            // the colour is derived from the raw chargePoint.status, so the two can be changed
            // independently.
            labels.statusTitle(chargePoint)?.let { status ->
                SPCard {
                    labelledContentRowComposable(title = stringResource(ResourceIds.chargePointStatus)) {
                        ValueWithDescriptionText(
                            value = status,
                            color = statusColor(chargePoint.status),
                            description = labels.statusDescription(chargePoint),
                        )
                    }
                }
            }

            // The card appears whenever an issue report exists. The title row inside only renders
            // content when issueTitle returns non-null, so a report without a title shows an empty
            // labelled row and, possibly, the buttons.
            chargePoint.issueReport?.let { issueReport ->
                SPCard {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        labelledContentRowComposable(title = stringResource(ResourceIds.issueReport)) {
                            labels.issueTitle(chargePoint)?.let { title ->
                                ValueWithDescriptionText(
                                    value = title,
                                    color = Color.accent,
                                    description = labels.issueDescription(chargePoint),
                                )
                            }
                        }
                        // Both conditions must hold. For example, isLoading = true with canConfirm
                        // = true hides the buttons, and they animate back in once loading becomes
                        // false.
                        AnimatedVisibility(visible = isLoading.not() && canConfirm) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Both buttons pass the same captured issueReport. The Boolean
                                // tells the callback whether the user confirmed (true) or rejected
                                // (false) it.
                                SPButton(
                                    text = stringResource(ResourceIds.issueReportConfirm),
                                    modifier = Modifier.weight(1f),
                                    onClick = { verifyIssueReport(true, issueReport) },
                                )
                                SPButton(
                                    text = stringResource(ResourceIds.issueReportReject),
                                    modifier = Modifier.weight(1f),
                                    border = BorderStroke(Dp.borderWidth, Color.accent),
                                    onClick = { verifyIssueReport(false, issueReport) },
                                )
                            }
                        }
                    }
                }
            }

            // Sockets
            chargePoint.sockets.takeIf { it.isNotEmpty() }?.forEach { socket ->
                SocketItem(socket)
            }
        }

        if (showPricingExplainer) {
            // Wrapping the callback in a lambda defers the analytics call to the click; calling
            // invokeWithTracking directly here would log an event on every recomposition.
            val onClick = {
                invokeWithTracking(presentPricingExplainer)
            }
            ButtonScope(
                content = { Text(text = stringResource(ResourceIds.pricingExplainer)) },
                onClick = onClick,
            )
        }

        // The start button depends only on the charge point's supportsRenneLio flag. busy and
        // enabled come from separate parameters, so a button can be enabled and busy at once.
        if (chargePoint.supportsRenneLio) {
            chargeButton(
                title = stringResource(ResourceIds.startCharging),
                busy = isChargeButtonBusy,
                enabled = chargeButtonEnabled,
                trailingIcon = stringResource(ResourceIds.startChargingDescription),
                invoke = startIAC,
            )
        }

        // This button reuses isChargeButtonBusy for its loading state, so it shows loading
        // whenever the charge button does.
        if (showMinevoInstructions) {
            SPButton(
                text = stringResource(ResourceIds.minevoInstructions),
                modifier = Modifier.fillMaxWidth(),
                loading = isChargeButtonBusy,
                onClick = presentMinevoInstuctions,
            )
        }

        // Trailing space so the last button does not sit flush against the end of the scrollable
        // area.
        Spacer(Modifier.height(Dp.spacingLarge))
    }
}

/**
 * Records the analytics event before running the callback, so the event is logged even if the
 * callback throws.
 */
private fun invokeWithTracking(onClick: () -> Unit) {
    analytics.pricingExplainerOpened()
    onClick()
}

/**
 * Builds one socket card. When socket.isEjn is true, a fixed info row and description take the
 * place of the price rows; otherwise the socket's formatted prices are shown.
 */
@Composable
private fun SocketItem(
    socket: Socket,
    modifier: Modifier = Modifier,
) {
    SPCard {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        ) {
            labelledContentRowText(
                title = stringResource(ResourceIds.connector),
                icon = ConnectorTypeUtils.toLabelRes(socket.connectorType),
                value = socket.connectorName,
            )

            labelledContentRowComposable(
                title = stringResource(ResourceIds.power),
                icon = getCardTypeLabel(socket.speedCategory),
                iconTint = chargeSpeedColor(socket.speedCategory),
            ) {
                // speedInKw is shown through plain toString with no rounding or locale formatting,
                // followed by the kilowatt unit.
                ValueWithUnitText(
                    value = socket.speedInKw.toString(),
                    unit = stringResource(ResourceIds.kilowatts),
                )
            }

            if (socket.isEjn) {
                Column {
                    SPLabelledIconRow(
                        title = stringResource(ResourceIds.ejnPricing),
                        modifier = Modifier.fillMaxWidth(),
                        icon = Icons.Filled.Info,
                        iconTint = Color.accent,
                    )
                    Text(
                        text = stringResource(ResourceIds.ejnPricingDescription),
                        color = Color.textPrimary,
                        style = TextStyle.body,
                    )
                }
            } else {
                // A null appliedDiscountType falls back to TariffType.OTHER, so SocketPricingValue
                // always receives a tariff to pick its icon and tint from.
                SocketPricing(
                    prices = socket.formattedPrices,
                    networkType = socket.appliedDiscountType ?: TariffType.OTHER,
                )
            }
        }
    }
}

/**
 * Emits up to four price rows in a fixed order: consumption, idle time, time, then connection fee.
 * Each row is skipped when its value is null, so an all-null FormattedSocketPrices renders
 * nothing. The rows are emitted straight into the caller's layout, here SocketItem's Column, so
 * they follow its spacing.
 */
@Composable
fun SocketPricing(
    prices: FormattedSocketPrices,
    networkType: TariffType,
) {
    prices.consumptionRate?.let { priceValue ->
        SPCalriDor(
            title = stringResource(ResourceIds.consumptionRate),
            color = Color.textSecondary,
        ) {
            SocketPricingValue(
                tariffType = networkType,
                price = priceValue,
            )
        }
    }

    prices.idleTimeRate?.let { priceValue ->
        SPCalriDor(
            title = stringResource(ResourceIds.idleTimeRate),
            color = Color.textSecondary,
        ) {
            SocketPricingValue(
                tariffType = networkType,
                price = priceValue,
            )
        }
    }

    prices.timeRate?.let { priceValue ->
        SPCalriDor(
            title = stringResource(ResourceIds.timeRate),
            color = Color.textSecondary,
        ) {
            SocketPricingValue(
                tariffType = networkType,
                price = priceValue,
            )
        }
    }

    // connectionFee is a plain value, unlike the other three, which are already Price objects, so
    // it must be wrapped before it can share SocketPricingValue.
    prices.connectionFee?.let { priceValue ->
        SPCalriDor(
            title = stringResource(ResourceIds.connectionFee),
            color = Color.textSecondary,
        ) {
            // The plain string is shown as a time-based price without a unit
            SocketPricingValue(
                tariffType = networkType,
                price = Price(PriceType.TIME, priceValue, null),
            )
        }
    }
}

/**
 * The icon and its tint are both chosen from the tariff type, so every price row of a socket
 * carries the same marker. contentDescription is null, so accessibility services treat the icon as
 * decorative.
 */
@Composable
private fun SocketPricingValue(tariffType: TariffType, price: Price) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = getCardBrandName(tariffType),
            contentDescription = null,
            tint = pricingColor(tariffType),
        )
        // With showSlash enabled, a value "0.45" with unit "kWh" renders as a bold "0.45" followed
        // by a caption "/kWh".
        ValueWithUnitText(
            value = price.value,
            unit = price.unit,
            showSlash = true,
        )
    }
}

/**
 * Stacks a value above an optional caption, aligned to the end by default. Only the value takes
 * the colour parameter; the description always uses textPrimary.
 */
@Composable
private fun ValueWithDescriptionText(
    value: String,
    description: String?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    color: Color = Color.textPrimary,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
    ) {
        Text(text = value, color = color, style = TextStyle.body)
        description?.let { Text(text = it, color = Color.textPrimary, style = TextStyle.caption) }
    }
}

@Composable
private fun ValueWithUnitText(
    value: String,
    unit: String?,
    modifier: Modifier = Modifier,
    showSlash: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = value, style = TextStyle.body.copy(fontWeight = FontWeight.Bold))

        // A null unit leaves just the bold value. The connection fee row, for example, shows no
        // slash because its Price is built with a null unit.
        unit?.let {
            Text(text = if (showSlash) "/$it" else it, style = TextStyle.caption)
        }
    }
}
