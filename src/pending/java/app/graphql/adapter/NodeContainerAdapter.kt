package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.UserVehiclesQuery

/**
 * Edge of the vehicle connection in UserVehiclesQuery. Its optional "node" is parsed by
 * VehicleAdapter2.
 */
object NodeContainerAdapter : Adapter<UserVehiclesQuery.VehicleEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.VehicleEdge {
        var node: UserVehiclesQuery.VehicleNode? = null

        while (true) {
            // Any selectName result other than 0 stops reading, and a node that was never read
            // stays null.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Adapters.nullable(Adapters.obj(VehicleAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserVehiclesQuery.VehicleEdge(
            node = node
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.VehicleEdge) {
        writer.name("node")
        Adapters.nullable(Adapters.obj(VehicleAdapter2)).write(writer, customScalarAdapters, value.node)
    }
}
