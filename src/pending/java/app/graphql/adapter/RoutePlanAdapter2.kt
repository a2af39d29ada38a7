package app.graphql.adapter

import app.graphql3.RoutePlanMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object RoutePlanAdapter2 : Adapter<RoutePlanMutation.Data> {
    private val RESPONSE_NAMES = listOf("routePlan")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RoutePlanMutation.Data {
        var routePlan: RoutePlanMutation.RoutePlan? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    routePlan =
                        Adapters.nullable(Adapters.obj(RoutePlanItemAdapter, true))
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
        writer.name("routePlan")
        // Uses the same wrapper and flag as fromJson.
        Adapters.nullable(Adapters.obj(RoutePlanItemAdapter, true))
            .toJson(writer, customScalarAdapters, value.routePlan)
    }
}
