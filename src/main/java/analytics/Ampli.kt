package analytics

import co.touchlab.kermit.Logger

/**
 * Stands in for the app's tracking plan client (generated from the analytics vendor's plan, which
 * is not part of this source): each event the location detail sends is logged only.
 */
object ampli {
    fun shareTapped() = Logger.d { "shareTapped" }

    fun navigateTapped() = Logger.d { "navigateTapped" }

    fun callOperatorTapped() = Logger.d { "callOperatorTapped" }

    fun emailOperatorTapped() = Logger.d { "emailOperatorTapped" }

    fun operatorWebsiteTapped() = Logger.d { "operatorWebsiteTapped" }
}
