/*
 * Converts CardDesignOptions between its constants and the raw value used in JSON.
 */
package app.adapter

import app.graphql2.CardDesignOptions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NameAdapter : Adapter<CardDesignOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardDesignOptions {
        // A JSON null stops at the `!!` with an exception, and a string is resolved by
        // CardDesignOptions.fromRawValue.
        return CardDesignOptions.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardDesignOptions) {
        writer.value(value.rawValue)
    }
}
