/*
 * Reads and writes a Node of the discounts query, made of a name, an optional pk and its
 * __typename. The three fields are matched by their index in RESPONSE_NAMES, and writeValue emits
 * them in that same order.
 */
package app.graphql.adapter

import app.graphql3.DiscountsQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NamedEntityAdapter : Adapter<Node> {
    private val RESPONSE_NAMES = listOf("name", "pk", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var name: String? = null
        var pk: Int? = null
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter lets pk be absent or JSON null. The two StringAdapter fields
                // have no such wrapper.
                1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // name and __typename must both be present. For example, {"name":"A","__typename":"T"}
        // gives a Node whose pk is null, while dropping name makes missingField throw.
        return Node(
            name = name ?: missingField(reader, "name"),
            pk = pk,
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("pk")
        // A null pk is written as JSON null through NullableIntAdapter, so the key "pk" always
        // appears in the output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
