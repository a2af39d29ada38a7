package app.route.sharing

import app.plunge.data.MutableStateHolder
import app.routing.model.RouteItem

/** The saved route picked last, kept in memory; none until one is picked. */
class SelectedRouteIdInMemoryDataSource : MutableStateHolder<RouteItem?>() {
    override fun initialValue(): RouteItem? = null

    fun setSelectedRoute(route: RouteItem) {
        setState(route)
    }
}
