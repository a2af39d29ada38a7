package app.debt2

import androidx.navigation.NavController

/** navigateToFailedPayments, under the name the charge-card graph calls it by. */
fun NavController.navigateToFailedPaymentsGraph() = navigateToFailedPayments()
