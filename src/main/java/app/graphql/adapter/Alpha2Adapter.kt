/*
 * Reads and writes the country object of the discounts query, which holds one required string,
 * alpha2. Parsing fails if alpha2 never appears. Writing emits only the name and value; the braces
 * come from the caller or an obj() wrapper.
 */
package app.graphql.adapter

import app.graphql3.DiscountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object Alpha2Adapter : Adapter<DiscountsQuery.Country> {
    private val RESPONSE_FIELDS = listOf("alpha2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountsQuery.Country {
        var _alpha2: String? = null

        while (true) {
            // selectName returns the index of the next name found in RESPONSE_FIELDS and skips
            // names not in the list. It returns -1 at the end of the object, which falls to else
            // and ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _alpha2 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DiscountsQuery.Country(
            alpha2 = _alpha2 ?: missingField(reader, "alpha2"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountsQuery.Country) {
        writer.name("alpha2")
        StringAdapter.toJson(writer, customScalarAdapters, value.alpha2)
    }
}
