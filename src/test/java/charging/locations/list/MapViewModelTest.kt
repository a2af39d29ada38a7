package charging.locations.list

import app.account.AccountTestKoin
import app.plunge.pricing.PlungePricingRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingsstore.StoredStringSetting

/**
 * J17, the charger map's state: the map view model from the real Koin module centres on the
 * driver's country, takes its charger tiles from the backend stand-in's address and swaps the
 * charger layers for a picked discount event's region.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {

    private val app = AccountTestKoin()

    // Made on first use, so a test can set up what the map reads at start before it
    private val viewModel: MapViewModel by lazy { app.koin.get<MapViewModel>().also { it.onConfirm() } }

    private fun MapViewModel.ViewState.layerIds() = mapConfig.visibleStyleLayers.map { it.id }

    // The view model works on IO: the first state that meets the condition, within 15 s
    private fun stateWhen(condition: (MapViewModel.ViewState) -> Boolean) =
        runBlocking { withTimeout(15_000) { viewModel.stateFlow.first(condition) } }

    @After
    fun closeAll() {
        viewModel.onDismiss()
        app.close()
    }

    @Test
    fun theMapCentresOnTheDriversCountryAndLoadsChargerTilesFromTheServer() {
        app.koin.get<StoredStringSetting>().value = "DEU"

        val state = stateWhen { it.source != null }
        assertEquals(LatLng(52.5244, 13.4105), state.defaultLocation)
        val origin = app.stub.url().substringBeforeLast('/')
        assertTrue(state.source!!.url, state.source!!.url.startsWith("$origin/tiles/chargers/{z}/{x}/{y}.mvt?"))
        assertEquals("CHARGE_POINT_SOURCE_ID", state.source!!.id)
    }

    @Test
    fun aPickedDiscountEventShowsItsRegionInPlaceOfTheChargersUntilCleared() {
        stateWhen { it.source != null && "EJN_CIRCLE_LAYER_ID" in it.layerIds() }
        val events = app.koin.get<PlungePricingRepository>()

        events.selectEvent(0)
        val picked = stateWhen { it.discountSource != null && it.layerIds() == listOf("DISCOUNT_REGION_LAYER_ID") }
        assertTrue(picked.discountSource!!.url, picked.discountSource!!.url.contains("/tiles/discounts/0/"))
        assertTrue("EJN_CIRCLE_LAYER_ID" in picked.mapConfig.hiddenStyleLayerIds)

        events.clearSelectedEvent()
        val cleared = stateWhen { it.discountSource == null && "EJN_CIRCLE_LAYER_ID" in it.layerIds() }
        assertTrue("DISCOUNT_REGION_LAYER_ID" in cleared.mapConfig.hiddenStyleLayerIds)
    }
}
