/*
 * Builds the pricing card, whose title row holds an info icon that calls presentPricingExplainer
 * when tapped. The body shows exactly one of three things: a warning message, the formatted socket
 * prices, or an "unavailable" text. Pricing alerts are rendered after the body in every case.
 */
package app.meldavan.ui

import alerts.PricingAlerts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.torsavik.IconWithText
import components.SectionCard
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import app.charging6.FormattedSocketPrices
import app.charging6.TariffType
import pricing.socketPricing
import app.resources2.ResourceIds
import theme.bodyText
import theme.highlight
import theme.iconTint
import theme.textPrimary

@Composable
fun PricingSection(
    socketPrices: FormattedSocketPrices?,
    tariffType: TariffType?,
    showPricingMessage: Boolean,
    pricingAlerts: PricingAlerts,
    modifier: Modifier = Modifier,
    presentPricingExplainer: () -> Unit,
) {
    // The info icon has no content description and reacts to clicks only through the clickable
    // modifier, which invokes the explainer callback.
    SectionCard(
        modifier,
        title = stringResource(ResourceIds.pricingTitle),
        action = {
            Icon(Icons.Filled.Info, null, Modifier.clickable { presentPricingExplainer() }, Color.iconTint)
        },
    ) {
        // The message flag takes precedence, so prices are hidden whenever showPricingMessage is
        // true, even if socketPrices is non-null.
        if (showPricingMessage) {
            IconWithText(
                stringResource(ResourceIds.pricingMessage),
                Icons.Filled.Warning,
                Modifier.fillMaxWidth(),
                Color.highlight,
                Color.highlight,
            )
        } else if (socketPrices != null) {
            // tariffType is passed through as is and may be null here; only socketPrices is
            // checked.
            socketPricing(socketPrices, tariffType)
        } else {
            Text(stringResource(ResourceIds.pricingUnavailable), color = Color.textPrimary, style = TextStyle.bodyText)
        }
        // Sits outside the if chain, so alerts appear whichever body branch ran.
        alertsSection(pricingAlerts)
    }
}
