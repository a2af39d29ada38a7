package minevo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/*
 * The card order flow's entry, as the charge-card graph names it (OrderMinevoNavigation names it
 * orderMinevoGraph / addOrderMinevoGraph).
 */

/** Registers the order flow's screens in the charge-card graph; finishing or leaving it goes home to the cards. */
internal fun NavGraphBuilder.buildOrderMinevoGraph(navHostController: NavHostController, navigateToHome: () -> Unit) =
    orderMinevoGraph(navHostController = navHostController, dismissFlow = navigateToHome)

/** Opens the order flow at its first screen. */
internal fun NavController.navigateToOrderMinevoGraph() = addOrderMinevoGraph()
