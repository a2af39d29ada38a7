/*
 * Converts one vehicle entry of the user-vehicles query. fromJson reads name, regNumber, pk, id
 * and a nested vehicle object in a single pass, handing the vehicle to TypedNodeAdapter through a
 * buffering obj(true) wrapper. It then checks that every field except pk was present. toJson
 * writes the same five keys in the same order.
 */
package app.graphql.adapter

import app.graphql3.UserVehiclesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object VehicleAdapter2 : Adapter<UserVehiclesQuery.VehicleNode> {
    /**
     * The when branches in fromJson match these positions, so inserting a name here shifts every
     * later branch.
     */
    private val RESPONSE_FIELDS = listOf("name", "regNumber", "pk", "id", "vehicle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.VehicleNode {
        var name: String? = null
        var regNumber: String? = null
        var pk: Int? = null
        var id: String? = null
        var vehicle: UserVehiclesQuery.Vehicle? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    regNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // pk is the only nullable field: a null or absent pk gives null, while the
                    // other four fields go through missingField.
                    pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    // true.obj() buffers the vehicle object, so TypedNodeAdapter can rewind within
                    // it as fragment adapters do.
                    vehicle = TypedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // Required fields are checked only after the whole object has been read, and the first
        // absent one in argument order is reported. For example, an entry lacking both name and id
        // fails on name.
        @Suppress("UNCHECKED_CAST")
        return UserVehiclesQuery.VehicleNode(
            name = name ?: missingField(reader, "name"),
            regNumber = regNumber ?: missingField(reader, "regNumber"),
            pk = pk,
            id = id ?: missingField(reader, "id"),
            vehicle = vehicle ?: missingField(reader, "vehicle")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.VehicleNode) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("regNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.regNumber)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("vehicle")
        // obj(true) writes the vehicle as its own nested JSON object under the vehicle key.
        TypedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.vehicle)
    }
}
