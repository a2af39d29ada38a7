/*
 * Converts ChargingLocationQuery.Pricing to and from JSON. Its only field, discount, is optional
 * and delegated to TypedVarietyAdapter, wrapped as a buffered, nullable object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object DiscountAdapter : Adapter<ChargingLocationQuery.Pricing> {
    private val RESPONSE_NAMES = listOf("discount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Pricing {
        var discount: ChargingLocationQuery.Discount? = null
        while (true) {
            // Any index other than 0 returns at once, so a response without "discount" yields
            // Pricing(null) rather than an error.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> discount = TypedVarietyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return ChargingLocationQuery.Pricing(discount)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Pricing) {
        writer.name("discount")
        // "discount" is written even when null, through the same wrapper chain used for reading.
        TypedVarietyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.discount)
    }
}
