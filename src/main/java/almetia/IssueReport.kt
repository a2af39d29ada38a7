package almetia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.discount.DiscountOffer
import theme.screenPadding

/**
 * The offers list of [AlmeTiaDestination], written from its call: the plunge-pricing offers (a tap
 * picks the offer's event for the map), the subscription offers (a tap opens the subscriptions) and
 * the other discounts, each by name. The sections' headers, empty rows and the web link's label
 * live in the minified `AlmeTiaComposables`, which stays out; [webOrderLoading] is the web page's
 * address they would open.
 */
@Composable
fun IssueReport(
    offers: AlmeTia,
    webOrderLoading: String,
    onOfferClick: (Int) -> Unit,
    onSubscriptionClick: (Boolean) -> Unit,
    showPlungePricingSection: Boolean,
    showSubscriptionsSection: Boolean,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        if (showPlungePricingSection) {
            items(offers.plungePriceEvents.filterIsInstance<DiscountOffer>()) { offer ->
                OfferRow(offer) { onOfferClick(offer.id) }
            }
        }
        if (showSubscriptionsSection) {
            items(offers.subscriptions.filterIsInstance<DiscountOffer>()) { offer ->
                OfferRow(offer) { onSubscriptionClick(true) }
            }
        }
        items(offers.discounts.filterIsInstance<DiscountOffer>()) { offer -> OfferRow(offer, null) }
    }
}

@Composable
private fun OfferRow(offer: DiscountOffer, onClick: (() -> Unit)?) {
    Text(
        text = offer.name,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(Dp.screenPadding),
    )
}
