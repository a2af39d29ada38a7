package app.orders.ui

import androidx.navigation.NavController
import app.analytics2.Destination

/** Opens the card orders screen, which the charge-card graph registers. */
fun NavController.navigateToMyMinevoOrders() = navigate(Destination.MyMinevoOrders.route)
