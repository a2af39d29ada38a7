/*
 * Writes a GeoPointInput as two required numbers and refuses to read one.
 */
package app.adapter

import app.graphql2.GeoPointInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CoordinatesInputAdapter : Adapter<GeoPointInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeoPointInput {
        // error() throws IllegalStateException, so parsing a response into GeoPointInput always
        // fails.
        error("Input type used in output position")
    }

    /**
     * Emits name/value pairs only, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object; longitude is always written before latitude.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeoPointInput) {
        writer.name("longitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("latitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    }
}
