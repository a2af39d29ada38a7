package app.graphql.adapter

import app.graphql3.DiscountsQuery.DiscountsCountry
import app.graphql3.DiscountsQuery.DiscountsDisplayOperators
import app.graphql3.DiscountsQuery.DiscountsOnCountryDiscountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CountryOperatorsAdapter : Adapter<DiscountsOnCountryDiscountType> {
    /**
     * Index 0 is country and index 1 is displayOperators in fromJson, so keep both in step.
     */
    private val RESPONSE_NAMES = listOf("country", "displayOperators")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountsOnCountryDiscountType {
        var country: DiscountsCountry? = null
        var displayOperators: DiscountsDisplayOperators? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // country is not wrapped in nullable(), unlike displayOperators, so it is required
                // and an absent key goes to missingField.
                0 -> country = CountryAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> displayOperators = DisplayOperatorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // displayOperators may be missing or null, and the object is still built.
        return DiscountsOnCountryDiscountType(
            country = country ?: missingField(reader, "country"),
            displayOperators = displayOperators
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountsOnCountryDiscountType) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountsOnCountryDiscountType) {
        writer.name("country")
        // Written with the same wrappers as in fromJson, so both directions agree.
        CountryAdapter.obj().toJson(writer, customScalarAdapters, value.country)

        writer.name("displayOperators")
        DisplayOperatorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.displayOperators)
    }
}
