/*
 * Adapts GridIntensity to and from its raw value in JSON.
 */
package app.adapter

import app.graphql2.GridIntensity
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StationAdapter : Adapter<GridIntensity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GridIntensity {
        // Resolves the string with GridIntensity.safeValueOf, as SlugAdapter does, after `!!` has
        // rejected a null token.
        return GridIntensity.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GridIntensity) {
        // Writes rawValue as the JSON value.
        writer.value(value.rawValue)
    }
}
