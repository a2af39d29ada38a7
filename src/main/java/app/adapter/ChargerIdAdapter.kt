/*
 * Converts AvatarOptions to and from JSON through its rawValue.
 */
package app.adapter

import app.graphql2.AvatarOptions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargerIdAdapter : Adapter<AvatarOptions> {
    /**
     * The `!!` throws on a null from nextString(), so a nullable field needs this adapter wrapped,
     * for example with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarOptions {
        return AvatarOptions.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvatarOptions) {
        writer.value(value.rawValue)
    }
}
