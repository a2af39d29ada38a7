/*
 * Maps the experimental-features connection object to and from JSON. Its single required edges
 * array is read as a list of objects, and each object is handed to NodeAdapter6.
 */
package app.graphql.adapter

import app.graphql3.ExperimentalFeaturesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgeListAdapter3 : Adapter<ExperimentalFeaturesQuery.ExperimentalFeaturesConnection> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentalFeaturesQuery.ExperimentalFeaturesConnection {
        var edges: List<ExperimentalFeaturesQuery.ExperimentalFeaturesEdge>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // list() walks the JSON array and obj() reads each element as an object, so an
                    // empty array gives an empty list rather than a missing field.
                    edges = NodeAdapter6.obj().list().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // Only an edges key that never appeared reaches missingField, which throws naming the
        // field.
        @Suppress("UNCHECKED_CAST")
        return ExperimentalFeaturesQuery.ExperimentalFeaturesConnection(
            edges = edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExperimentalFeaturesQuery.ExperimentalFeaturesConnection) {
        writer.name("edges")
        NodeAdapter6.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
