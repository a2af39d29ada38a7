/*
 * Converts one edge of the experimental-features connection, whose only field is node, read
 * through ConnectorStateAdapter. EdgeListAdapter3 calls this once per element of its edges array.
 */
package app.graphql.adapter

import app.graphql3.ExperimentalFeaturesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeAdapter6 : Adapter<ExperimentalFeaturesQuery.ExperimentalFeaturesEdge> {
    private val RESPONSE_FIELDS = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentalFeaturesQuery.ExperimentalFeaturesEdge {
        var node: ExperimentalFeaturesQuery.ExperimentalFeaturesNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // nullable() turns a JSON null node into null before ConnectorStateAdapter is
                    // reached, and obj() handles the nested object otherwise.
                    node = ConnectorStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // node has no missingField check, so an edge object without a node key still builds, with
        // node null.
        @Suppress("UNCHECKED_CAST")
        return ExperimentalFeaturesQuery.ExperimentalFeaturesEdge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExperimentalFeaturesQuery.ExperimentalFeaturesEdge) {
        writer.name("node")
        ConnectorStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
