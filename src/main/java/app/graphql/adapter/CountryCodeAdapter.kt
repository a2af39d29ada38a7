/*
 * Converts an offer's country object to OffersQuery.Country and back, using a single required
 * string field, alpha2.
 */
package app.graphql.adapter

import app.graphql3.OffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField


/**
 * The country of an offer in OffersQuery: its alpha2 code.
 */
object CountryCodeAdapter : Adapter<OffersQuery.Country> {
    private val RESPONSE_NAMES = listOf("alpha2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.Country {
        var alpha2: String? = null
        // selectName skips keys it does not know and returns -1 at the end of the object, which
        // leaves the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> alpha2 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the alpha2 key never appears, alpha2 stays null, and missingField stops parsing with
        // an error instead of building a Country.
        return OffersQuery.Country(alpha2 = alpha2 ?: missingField(reader, "alpha2"))
    }

    /**
     * toJson writes only the alpha2 pair and no braces, so it must run inside an object that is
     * already open, as obj() provides.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.Country) {
        writer.name("alpha2")
        StringAdapter.toJson(writer, customScalarAdapters, value.alpha2)
    }
}
