/*
 * Writes the route plan mutation's single routeParams variable as a nested JSON object.
 * RoutePlanInputAdapter produces the fields, and obj() adds the surrounding object.
 */
package app.graphql.adapter

import app.adapter.RoutePlanInputAdapter
import app.graphql3.RoutePlanMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

object RouteParamsWriter {

    fun write(writer: JsonWriter, value: RoutePlanMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("routeParams")
        RoutePlanInputAdapter.obj().toJson(writer, customScalarAdapters, value.routeParams)
    }
}
