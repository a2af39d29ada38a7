/*
 * Converts the countries connection of CountriesQuery, which holds a required list of edges;
 * NodeHolderAdapter reads and writes each element as an object.
 */
package app.graphql.adapter

import app.graphql3.CountriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgesAdapter3 : Adapter<CountriesQuery.Countries> {
    private val FIELD_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): CountriesQuery.Countries {
        var _edges: List<CountriesQuery.Edge>? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // There is no nullable() wrapper on either the list or its elements, and an empty
                // array gives an empty list.
                0 -> _edges = NodeHolderAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CountriesQuery.Countries(
                edges = _edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CountriesQuery.Countries) {
        writer.name("edges")
        NodeHolderAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

}
