/*
 * Writes the VectorTileChargePointQuery variables, which consist of the single locationId, into a
 * JSON object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql3.VectorTileChargePointQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes VectorTileChargePointQuery's one variable, the required locationId.
 */
object LocationIdInputAdapter2 {
    fun write(writer: JsonWriter, value: VectorTileChargePointQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("locationId")
        // The id is written unchanged, as a JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
}
