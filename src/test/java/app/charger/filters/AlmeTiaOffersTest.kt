package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.payment3.PaymentSheetManager
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import navigation.routes.AppLinkDestinationRepository
import navigation.routes.NavigationDestination
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import result.JuicyRemoteConfigClient
import settingsstore.StoredStringSetting

/**
 * J22, the offers in the map tab (mapGraph over the real Koin module and the backend stand-in): for a
 * driver in a country with plunge-pricing offers, an offers link opens the offers over the map, and a picked plunge-pricing offer closes them and
 * shows its discount region in the map's chargers source.
 */
@RunWith(RobolectricTestRunner::class)
class AlmeTiaOffersTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun aPickedPlungeOfferShowsItsDiscountRegionOnTheMap() {
        // As the app's start does: the remote config's defaults (plunge offers in GBR), and a driver in GBR
        val remoteConfig = app.koin.get<JuicyRemoteConfigClient>().apply { fetchConfig() }
        app.koin.get<StoredStringSetting>().value = "GBR"
        rule.waitUntil("the remote config's defaults", 10_000) { remoteConfig.getString("plungePricingOffersEnabledCountries") == "GBR" }
        rule.setContent {
            val paymentSheet = koinInject<PaymentSheetManager>()
            val detailNavController = rememberNavController()
            NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
                mapGraph(paymentSheet, detailNavController, {}, {})
            }
        }
        app.koin.get<AppLinkDestinationRepository>().setDestination(NavigationDestination.AlmeTia)

        // the plunge offer's row, by its rate
        rule.waitUntil("the plunge offer", 20_000) { rule.onAllNodes(hasText("20%")).fetchSemanticsNodes().isNotEmpty() }
        // the offers' sheet has finished opening, so the tap lands on the offer and not on the sheet's scrim
        rule.waitForIdle()
        rule.onAllNodes(hasText("20%"))[0].performClick()

        rule.waitUntil("the discount region's source", 20_000) {
            rule.activity.window.decorView.mapView()?.mapboxMap?.style
                ?.getSourceAs<VectorSource>("DISCOUNT_REGION_SOURCE_ID")?.tiles?.single()?.contains("/tiles/discounts/1/") == true
        }
        rule.waitUntil("the offers closed", 20_000) { rule.onAllNodes(hasText("20%")).fetchSemanticsNodes().isEmpty() }
    }
}
