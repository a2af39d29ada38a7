/*
 * Reads and writes the data object of OffersQuery. Its root field, offers, is an optional list of
 * optional offers parsed by CountryDiscountAdapter2.
 */
package app.graphql.adapter

import app.graphql3.OffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of OffersQuery: its root field offers.
 */
object OffersAdapter : Adapter<OffersQuery.OffersData> {
    private val RESPONSE_NAMES = listOf("offers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.OffersData {
        var offers: List<OffersQuery.Offer?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // From the inside out: obj(true) buffers each offer object before
                // CountryDiscountAdapter2 reads it, nullable() allows null entries, list() reads
                // the array, and the outer nullable() lets offers itself be null. For example,
                // [null, {...}] gives a two-item list starting with null.
                0 -> offers = CountryDiscountAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OffersQuery.OffersData(offers = offers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.OffersData) {
        writer.name("offers")
        // Writing uses the same chain, so the output reads back through fromJson.
        CountryDiscountAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.offers)
    }
}
