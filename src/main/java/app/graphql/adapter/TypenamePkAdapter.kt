/*
 * Converts a connector node of the user-vehicles query. It combines the node's own __typename and
 * pk with a fragment parsed by ConnectorStandardGroupsAdapter. fromJson scans the object once for
 * those two keys, then rewinds and lets the fragment adapter scan the same object again. toJson
 * writes both keys and then the fragment's fields, flat in one object.
 */
package app.graphql.adapter

import app.charging.graphql.ConnectorStandardGroupsAdapter
import app.graphql3.UserVehiclesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamePkAdapter : Adapter<UserVehiclesQuery.ConnectorNode> {
    private val RESPONSE_FIELDS = listOf("__typename", "pk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.ConnectorNode {
        var typename: String? = null
        var pk: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // pk is read with NullableIntAdapter and never checked afterwards, so both a
                    // null and an absent pk give null.
                    pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // The fragment is parsed for every node, whatever its typename.
        val connectorStandardGroupsFragment = ConnectorStandardGroupsAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required and missingField throws when it never appeared; pk may remain
        // null.
        @Suppress("UNCHECKED_CAST")
        return UserVehiclesQuery.ConnectorNode(
            __typename = typename ?: missingField(reader, "__typename"),
            pk = pk,
            connectorStandardGroupsFragment = connectorStandardGroupsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.ConnectorNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        // The fragment adapter writes its own keys directly after pk, with no enclosing name or
        // object.
        ConnectorStandardGroupsAdapter.toJson(writer, customScalarAdapters, value.connectorStandardGroupsFragment)
    }
}
