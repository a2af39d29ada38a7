package app.analytics2

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestinationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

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
