/*
 * Writes a LocationPhotoUpload as request JSON and refuses to read one.
 */
package app.adapter

import app.graphql2.CommunityLocationPhotoTypeChoice
import app.graphql2.LocationPhotoUpload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object PlaceKeyInputAdapter : Adapter<LocationPhotoUpload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationPhotoUpload {
        error("Input type used in output position")
    }

    /**
     * Emits pk always and type only when Present, as bare name/value pairs, so the caller must
     * have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationPhotoUpload) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        if (value.type is Optional.Present) {
            writer.name("type")
            // nullable() sends Present(null) as an explicit null, present() unwraps the Optional,
            // and SignatureAdapter writes the rawValue. The cast restates the Present that the
            // is-check already proved.
            @Suppress("UNCHECKED_CAST")
            SignatureAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type as Optional.Present<CommunityLocationPhotoTypeChoice?>)
        }
    }
}
