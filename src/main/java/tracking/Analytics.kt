package tracking

import co.touchlab.kermit.Logger

/**
 * Stands in for the app's tracking plan client (generated from the analytics vendor's plan, which
 * is not part of this source): each event is logged only.
 */
object analytics {
    fun pricingExplainerOpened() = Logger.d { "pricingExplainerOpened" }
}
