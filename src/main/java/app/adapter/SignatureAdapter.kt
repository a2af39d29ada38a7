/*
 * Reads and writes CommunityLocationPhotoTypeChoice by raw value, and PlaceKeyInputAdapter wraps
 * it with nullable() and present() for its optional type field.
 */
package app.adapter

import app.graphql2.CommunityLocationPhotoTypeChoice
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SignatureAdapter : Adapter<CommunityLocationPhotoTypeChoice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityLocationPhotoTypeChoice {
        // The `!!` throws on a JSON null, which is why nullable fields wrap this adapter.
        return CommunityLocationPhotoTypeChoice.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityLocationPhotoTypeChoice) {
        writer.value(value.rawValue)
    }
}
