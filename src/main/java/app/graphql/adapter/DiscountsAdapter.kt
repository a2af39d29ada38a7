package app.graphql.adapter

import app.graphql3.DiscountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DiscountsAdapter : Adapter<DiscountsQuery.Data> {
    private val RESPONSE_FIELDS = listOf("discounts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountsQuery.Data {
        var _discounts: List<DiscountsQuery.Discount>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The layers run from the inside out: a nullable buffered object, a list of those,
                // and a nullable list. So null gives discounts = null, while [null, {...}] gives
                // two items, the first null. true.obj() buffers each entry, letting its adapter
                // rewind within it.
                0 -> _discounts = CountryDiscountAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key leaves discounts null instead of throwing.
        return DiscountsQuery.Data(
            discounts = _discounts,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountsQuery.Data) {
        writer.name("discounts")
        CountryDiscountAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.discounts)
    }
}
