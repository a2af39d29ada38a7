package minevo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/*
 * The card order flow's entry, as the charge-card graph names it (OrderMinevoNavigation names it
 * orderMinevoGraph / addOrderMinevoGraph). That flow waits in src/pending: its first screen,
 * OrderMinevoContent, is held by no file. Until it is in, the graph adds no order screens and the
 * cards screen's order action leads nowhere.
 */

/** Registers the order flow's screens in the charge-card graph: none while the flow is out of the build. */
@Suppress("UNUSED_PARAMETER")
internal fun NavGraphBuilder.buildOrderMinevoGraph(navHostController: NavHostController, navigateToHome: () -> Unit) {}

/** Opens the order flow: nothing while the flow is out of the build. */
internal fun NavController.navigateToOrderMinevoGraph() {}
