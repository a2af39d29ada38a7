package app.graphql.adapter

import app.graphql3.RefreshRouteMutation.Data
import app.graphql3.RefreshRouteMutation.RefreshRoutePlan
import i6.Adapter
import i6.CustomScalarAdapters
import i6.nullable
import i6.obj
import m6.JsonReader
import m6.JsonWriter

object RefreshRoutePlanDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("refreshRoutePlan")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var refreshRoutePlan: RefreshRoutePlan? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This uses obj(true), unlike the plain obj() of the other nested adapters here.
                // writeValue passes the same flag, so both directions match.
                0 -> refreshRoutePlan = RefreshRoutePlanFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null refreshRoutePlan gives Data with a null field rather than a
        // missingField error.
        return Data(refreshRoutePlan)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("refreshRoutePlan")
        RefreshRoutePlanFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.refreshRoutePlan)
    }
}
