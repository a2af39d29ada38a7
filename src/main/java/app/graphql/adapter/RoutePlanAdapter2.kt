/*
 * Maps the data of RoutePlanMutation, delegating its optional routePlan object to
 * RoutePlanItemAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.RoutePlanMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RoutePlanAdapter2 : Adapter<RoutePlanMutation.Data> {
    private val RESPONSE_NAMES = listOf("routePlan")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RoutePlanMutation.Data {
        var routePlan: RoutePlanMutation.RoutePlan? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole routePlan object before handing it on.
                // RoutePlanItemAdapter needs this because it calls reader.rewind() to read the
                // same object a second time.
                0 ->
                    routePlan =
                        RoutePlanItemAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return RoutePlanMutation.Data(
            routePlan = routePlan
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RoutePlanMutation.Data
    ) {
        // Writing uses the same buffered, nullable wrapper, so a null routePlan is written as JSON
        // null.
        writer.name("routePlan")
        RoutePlanItemAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.routePlan)
    }
}
