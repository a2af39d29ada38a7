package almetia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.charging6.TariffType
import app.discount.DiscountOffer
import theme.itemSpacing
import theme.screenPadding
import unnamed.AlmeTiaListItem

/**
 * The offers list of [AlmeTiaDestination], written from its call: the plunge-pricing events (the
 * row's region button, or a tap on the row, picks the event's region for the map), the subscription
 * offers (a tap opens the subscriptions) and the other discounts, each as the first commit's
 * [AlmeTiaListItem]; a section with no offers shows its [AlmeTiaEmptyView]. The sections' headers and
 * the web link's label live in the minified `AlmeTiaComposables`, which stays out; [webOrderLoading]
 * is the web page's address they would open.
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
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        if (showPlungePricingSection) {
            offerSection(TariffType.PLUNGE_PRICING, offers.plungePriceEvents) { offer ->
                AlmeTiaListItem(offer, Modifier.clickable { onOfferClick(offer.id) }, onRegionClick = onOfferClick)
            }
        }
        if (showSubscriptionsSection) {
            offerSection(TariffType.SUBSCRIPTION, offers.subscriptions) { offer ->
                AlmeTiaListItem(offer, Modifier.clickable { onSubscriptionClick(true) })
            }
        }
        offerSection(TariffType.OTHER, offers.discounts) { offer -> AlmeTiaListItem(offer) }
    }
}

private fun LazyListScope.offerSection(type: TariffType, offers: List<Any>, row: @Composable (DiscountOffer) -> Unit) {
    val discountOffers = offers.filterIsInstance<DiscountOffer>()
    if (discountOffers.isEmpty()) {
        item { AlmeTiaEmptyView(type) }
    }
    items(discountOffers) { offer -> row(offer) }
}
