/*
 * Converts SubscriptionOfferCategory to and from a plain JSON string. writeValue emits the value's
 * rawValue, and fromJson hands the next string token to fromRawValue. The object keeps no state,
 * so any number of reads and writes can share it.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.SubscriptionOfferCategory
object StringCodeAdapter : Adapter<SubscriptionOfferCategory> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionOfferCategory,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubscriptionOfferCategory {
        // The !! turns a JSON null at this position into a NullPointerException, so reading a
        // nullable field needs a null-handling adapter around this one.
        return SubscriptionOfferCategory.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionOfferCategory,
    ) {
        // This writes a bare string, not an object, so the writer must be just after a field name
        // or inside an array.
        writer.value(value.rawValue)
    }

}
