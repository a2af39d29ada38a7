/*
 * Converts a Node of the active charging sessions query to and from JSON, pairing its __typename
 * with a session fragment parsed by IxvoVoAdapter. fromJson makes two passes over the same object:
 * first for __typename, then, after rewinding, for the fragment's own fields. write mirrors this
 * by emitting __typename and then the fragment's keys into the same object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.IxvoVoAdapter
import app.graphql3.ActiveChargingSessionsQuery.*

object SessionFragmentAdapter : Adapter<Node> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The session fragment is read again from the start of the object
        reader.rewind()
        // The fragment is parsed before __typename is checked, so a missing __typename fails only
        // after IxvoVoAdapter has consumed the object.
        val sessionFragment = IxvoVoAdapter.fromJson(reader, customScalarAdapters)
        return Node(
            sessionFragment = sessionFragment,
            __typename = typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IxvoVoAdapter.toJson(writer, customScalarAdapters, value.sessionFragment)
    }
}
