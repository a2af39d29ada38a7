/*
 * Reads and writes a Discount of the charging location query, made of __typename, a required
 * variety read by LabelAdapter, and an optional country discount part. The plain fields are read
 * first. __typename then decides whether the same object is rewound and read again by
 * CampaignTypeWrapperAdapter to fill onCountryDiscountType. Writing mirrors this by adding that
 * part's fields only when it is present.
 */
package app.graphql.adapter

import app.graphql2.DiscountVariety
import app.adapter.LabelAdapter
import app.graphql3.ChargingLocationQuery.Discount
import app.graphql3.ChargingLocationQuery.OnCountryDiscountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedVarietyAdapter : Adapter<Discount> {
    private val RESPONSE_NAMES = listOf("__typename", "variety")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Discount {
        var typename: String? = null
        var variety: DiscountVariety? = null
        var onCountryDiscountType: OnCountryDiscountType? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> variety = LabelAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename throws IllegalStateException here, before variety is checked. The
        // check also smart-casts typename to a non-null String for the steps below.
        check(typename != null) { "__typename was not found" }

        // The inline fragment is read from the same object again when the type matches
        if (
            possibleTypes("CountryDiscountType").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // rewind() returns to the start of this object. For example, a typename of
            // "CountryDiscountType" takes this path, while any other typename leaves
            // onCountryDiscountType null.
            reader.rewind()
            onCountryDiscountType = CampaignTypeWrapperAdapter.fromJson(reader, customScalarAdapters)
        }

        return Discount(
            __typename = typename,
            variety = variety ?: missingField(reader, "variety"),
            onCountryDiscountType = onCountryDiscountType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Discount) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Discount) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("variety")
        LabelAdapter.toJson(writer, customScalarAdapters, value.variety)

        // The fragment's fields are written with no name of their own into the same object after
        // "variety". Nothing is added when onCountryDiscountType is null.
        value.onCountryDiscountType?.let { CampaignTypeWrapperAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
