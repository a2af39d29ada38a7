package welvivia.map

import androidx.navigation.NavController
import app.analytics2.Destination

/** Opens the charging-history map, the graph's second destination. */
fun NavController.navigateToWelviViaMap() = navigate(Destination.WelviViaMap.route)
