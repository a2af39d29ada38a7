package app.graphql.adapter

import app.graphql3.ChargingLocationQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter

object DiscountAdapter : Adapter<ChargingLocationQuery.Pricing> {
    private val RESPONSE_NAMES = listOf("discount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Pricing {
        var discount: ChargingLocationQuery.Discount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj gets the same true as PaymentMethodAdapter does, whose fromJson rewinds. An
                // absent "discount" returns a null discount.
                0 -> discount = Adapters.nullable(Adapters.obj(TypedVarietyAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return ChargingLocationQuery.Pricing(discount)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Pricing) {
        writer.name("discount")
        Adapters.nullable(Adapters.obj(TypedVarietyAdapter, true)).toJson(writer, customScalarAdapters, value.discount)
    }
}
