/*
 * Fetches discount offers remotely and drops the expired ones. Choosing, clearing and observing a
 * selected offer by index is delegated to a local data source.
 */
package app.plunge.pricing

import app.discount.DiscountOffer
import app.sites.SelectedPlungePricingEventLocalDataSource
import app.sites.SiteFetcher
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class PlungePricingRepository(
    private val remoteDataSource: SiteFetcher,
    private val selectedPlungePricingEventLocalDataSource: SelectedPlungePricingEventLocalDataSource,
) {
    /**
     * An offer with no end time never expires, and one ending exactly at after is kept because the
     * comparison is inclusive. A null fetch result passes through as null.
     */
    suspend fun getEventsAfter(after: Instant): List<DiscountOffer>? =
        remoteDataSource.fetchSites()?.filter { pricingEvent ->
            pricingEvent.validTo == null || pricingEvent.validTo >= after
        }

    suspend fun getUpcomingEvents(): List<DiscountOffer>? = getEventsAfter(
        after = Clock.System.now(),
    )

    fun selectEvent(index: Int) {
        selectedPlungePricingEventLocalDataSource.select(index = index)
    }

    fun clearSelectedEvent() {
        selectedPlungePricingEventLocalDataSource.clear()
    }

    fun observeSelectedEvent() = selectedPlungePricingEventLocalDataSource.observe()
}
