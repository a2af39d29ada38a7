/*
 * Maps a Node of the active charging sessions query to and from JSON as a __typename plus a
 * session fragment handled by IxvoVoAdapter. Reading collects __typename first, calls reader.y(),
 * and then parses the fragment. Writing emits __typename and then the fragment through the same
 * writer.
 */
package app.graphql.adapter

import app.charging.graphql.IxvoVoAdapter
import app.graphql3.ActiveChargingSessionsQuery.*

object TypedResultAdapter2 : i6.a_2<Node> {
    private val fieldNames = listOf("__typename")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Node {
        var typename: String? = null
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> typename = i6.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The session fragment is read again from the start of the object
        reader.y()
        val sessionFragment = IxvoVoAdapter.a(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been read, falling back to
        // i6.f_2.a(reader, "__typename") when typename is null.
        return Node(
            sessionFragment = sessionFragment,
            typename = typename ?: i6.f_2.a(reader, "__typename"),
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Node,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Node,
    ) {
        writer.b1("__typename")
        i6.b_2.a.b(writer, customScalarAdapters, value.typename)
        IxvoVoAdapter.toJson(writer, customScalarAdapters, value.sessionFragment)
    }
}
