/*
 * Reads and writes the top-level data of the refresh route mutation, whose only field,
 * refreshRoutePlan, is handed to RefreshRoutePlanFragmentAdapter. The nested object goes through
 * obj(true) and nullable(), so a JSON null or a missing field gives Data(null).
 */
package app.graphql.adapter

import app.graphql3.RefreshRouteMutation.Data
import app.graphql3.RefreshRouteMutation.RefreshRoutePlan
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RefreshRoutePlanDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("refreshRoutePlan")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var refreshRoutePlan: RefreshRoutePlan? = null

        // The buffered form obj(true) reads the whole nested object into memory before
        // RefreshRoutePlanFragmentAdapter sees it. This is what allows that adapter's rewind() to
        // read the same fields a second time.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This uses true.obj(), unlike the plain obj() of the other nested adapters here.
                // writeValue passes the same flag, so both directions match.
                0 -> refreshRoutePlan = RefreshRoutePlanFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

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
