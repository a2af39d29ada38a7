/*
 * Converts UserVehiclesQuery.VehicleEdge to and from JSON; it wraps one optional node. The node's
 * own fields are read and written by VehicleAdapter2, wrapped as a nullable object, so this
 * adapter handles only the node key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.UserVehiclesQuery

object NodeContainerAdapter : Adapter<UserVehiclesQuery.VehicleEdge> {
    /**
     * Branch 0 of the when below corresponds to "node" at index 0.
     */
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.VehicleEdge {
        var node: UserVehiclesQuery.VehicleNode? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // A null node value or a missing node key both produce node = null, because no
                // missingField check follows.
                0 -> node = VehicleAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserVehiclesQuery.VehicleEdge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.VehicleEdge) {
        writer.name("node")
        // A null node is written as "node": null, not left out.
        VehicleAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
