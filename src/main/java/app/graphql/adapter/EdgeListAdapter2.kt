/*
 * Reads and writes the deviceGroupings connection of the charging location query. Its edges field
 * is a list of Edge2 objects, imported here as DeviceGrouping. Each element goes through
 * EdgeAdapter wrapped in obj() and nullable(), and the list() wrapper handles the surrounding
 * array.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationQuery.Edge2 as DeviceGrouping
import app.graphql3.ChargingLocationQuery.DeviceGroupings
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EdgeListAdapter2 : Adapter<DeviceGroupings> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceGroupings {
        var edges: List<DeviceGrouping?>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The wrappers are applied in a set order: nullable() comes before list(), so single
            // elements may be null but the list itself is not made nullable. For example, [null,
            // {...}] gives a two-item list whose first item is null.
            edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        }
        // If "edges" never appears, edges stays null and missingField throws.
        return DeviceGroupings(
            edges = edges ?: missingField(reader, "edges"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceGroupings) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceGroupings) {
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
