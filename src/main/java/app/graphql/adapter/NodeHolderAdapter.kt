/*
 * Handles one edge of CountriesQuery, unwrapping its optional node object through CountryAdapter
 * when reading and writing it back under the same key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.CountriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NodeHolderAdapter : Adapter<CountriesQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CountriesQuery.Edge {
        var node: CountriesQuery.Node? = null

        // A missing node key or a JSON null node leaves node null, and the Edge is still built.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    node =
                        CountryAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return CountriesQuery.Edge(
            node = node
        )
    }

    /**
     * Only the node member is written here. The enclosing braces come from whatever wraps this
     * adapter with obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountriesQuery.Edge) {
        writer.name("node")
        CountryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
