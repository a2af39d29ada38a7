/*
 * Holds the latest RoutePlan. It starts with ERROR status, a null and an empty string until
 * setRoutePlan replaces the whole value.
 */
package app.ui

import app.plunge.data.MutableStateHolder
import app.routing.model.RoutePlan

class RoutePlanViewModel : MutableStateHolder<RoutePlan>() {
    val routePlanState: RoutePlan get() = currentValue

    override fun initialValue(): RoutePlan {
        return RoutePlan(RoutePlan.RoutePlanStatus.ERROR, null, "")
    }

    fun setRoutePlan(routePlan: RoutePlan) {
        setState(routePlan)
    }
}
