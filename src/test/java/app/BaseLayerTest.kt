package app

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics2.Destination
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Results
import result.onFailure
import result.onLoading
import result.onSuccess

/**
 * The rules the base layer holds for every screen: keys to texts, result helpers, routes.
 */
@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aKeyTurnsIntoItsResourcesTextWithItsArguments() {
        val resources = ElectroResources(rule.activity)
        // a named key, a numbered key and a key the screens name beyond the code table
        assertEquals("accessTypeContactless", resources.format(TranslationKey.AccessTypeContactless))
        assertEquals("key054", resources.format(TranslationKey.Key054))
        assertEquals("updateTitle", resources.format(TranslationKey.UpdateTitle))
        assertEquals(
            "subscriptionsPricePerPeriod 9.99 month",
            resources.format(TranslationKey.SubscriptionsPricePerPeriod, "9.99", "month"),
        )
    }

    @Test
    fun theResultHelpersActOnSuccessFailureAndLoadingAndPassEveryResultOn() = runBlocking {
        val error = IllegalStateException("offline")
        val seen = mutableListOf<String>()

        val passed = flowOf(Results.loading(), Results.success(3), Results.failure(error))
            .onLoading { seen += "loading" }
            .onSuccess { seen += "success $it" }
            .onFailure { seen += "failure ${it.message}" }
            .toList()

        assertEquals(listOf("loading", "success 3", "failure offline"), seen)
        assertEquals(listOf(null, 3, null), passed.map { it.getOrNull() })
        assertEquals(error, passed[2].getException())
    }

    @Test
    fun aRouteWithAnArgumentBuildsThePathItsScreenIsRegisteredUnder() {
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Destination.FailedPayments.route) {
                composable(Destination.FailedPayments.route) { Text("list") }
                composable("${Destination.FailedPaymentDetails.route}/{paymentId}") {
                    Text("payment " + it.arguments?.getString("paymentId"))
                }
                composable(Destination.ChargingLocationChargePointDetail.route + "/{chargePointPk}") {
                    Text("charge point " + it.arguments?.getString("chargePointPk"))
                }
            }
        }

        rule.runOnIdle { navController.navigate(Destination.FailedPaymentDetails.route + "/" + 42) }
        rule.onNodeWithText("payment 42").assertIsDisplayed()
        rule.runOnIdle { navController.navigate(Destination.ChargingLocationChargePointDetail.route + "/" + "GB-1") }
        rule.onNodeWithText("charge point GB-1").assertIsDisplayed()
    }
}
