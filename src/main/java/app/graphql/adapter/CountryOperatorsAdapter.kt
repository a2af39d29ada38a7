/*
 * Reads and writes the country discount part of the discounts query. It holds a required country
 * object read by Alpha2Adapter and an optional displayOperators object read by
 * DisplayOperatorAdapter. Both nested objects go through obj(), so this adapter opens and closes
 * them, but only displayOperators also goes through nullable().
 */
package app.graphql.adapter

import app.graphql3.DiscountsQuery.Country
import app.graphql3.DiscountsQuery.DisplayOperators
import app.graphql3.DiscountsQuery.OnCountryDiscountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CountryOperatorsAdapter : Adapter<OnCountryDiscountType> {
    private val RESPONSE_NAMES = listOf("country", "displayOperators")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCountryDiscountType {
        var country: Country? = null
        var displayOperators: DisplayOperators? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With no nullable() wrapper here, a JSON null is handed straight to the object
                // reading rather than turned into a null country, unlike displayOperators on the
                // next line.
                0 -> country = Alpha2Adapter.obj().fromJson(reader, customScalarAdapters)
                1 -> displayOperators = DisplayOperatorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only country is checked with missingField. displayOperators may stay null, for example
        // when the field is absent or sent as JSON null.
        return OnCountryDiscountType(
            country = country ?: missingField(reader, "country"),
            displayOperators = displayOperators
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCountryDiscountType) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCountryDiscountType) {
        writer.name("country")
        Alpha2Adapter.obj().toJson(writer, customScalarAdapters, value.country)

        writer.name("displayOperators")
        DisplayOperatorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.displayOperators)
    }
}
