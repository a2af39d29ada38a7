package app.graphql.adapter

import app.adapter.RoutePlanInputAdapter
import app.graphql3.RoutePlanMutation
import i6.CustomScalarAdapters
import i6.obj
import m6.JsonWriter

object RouteParamsWriter {

    /**
     * routeParams is written through RoutePlanInputAdapter on every call, with no presence check.
     */
    fun write(writer: JsonWriter, value: RoutePlanMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("routeParams")
        RoutePlanInputAdapter.obj().toJson(writer, customScalarAdapters, value.routeParams)
    }
}
