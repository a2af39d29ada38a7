package app.ui

import app.plunge.data.MutableStateHolder
import app.routing.model.RoutePlan

class RoutePlanViewModel : MutableStateHolder<RoutePlan>() {
    /**
     * Starts in ERROR status with null and an empty string until setRoutePlan replaces it.
     */
    private val routePlanState = RoutePlan(RoutePlan.RoutePlanStatus.ERROR, null, "")

    override fun initialValue(): RoutePlan {
        return routePlanState
    }

    fun setRoutePlan(routePlan: RoutePlan) {
        setState(routePlan)
    }
}
