/*
 * Adapts DiscountVariety for GraphQL JSON by its raw value.
 */
package app.adapter

import app.graphql2.DiscountVariety
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LabelAdapter : Adapter<DiscountVariety> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountVariety {
        // Throws on a JSON null through `!!`, and otherwise takes the constant from
        // DiscountVariety.fromRawValue.
        return DiscountVariety.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountVariety) {
        // Writes rawValue, the same form fromJson reads.
        writer.value(value.rawValue)
    }
}
