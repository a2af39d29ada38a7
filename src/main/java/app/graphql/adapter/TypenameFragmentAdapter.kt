/*
 * Converts a saved route's vehicle, made of its __typename plus a vehicle type fragment, between
 * JSON and Vehicle. Both parts live in one JSON object. The writer puts __typename first and lets
 * VehicleAdapter write into the same object. The reader collects __typename first, then rewinds so
 * VehicleAdapter reads that object again from its start.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.VehicleAdapter
import app.graphql3.GetSavedRoutesQuery.Vehicle
internal object TypenameFragmentAdapter : Adapter<Vehicle> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Vehicle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // VehicleAdapter gets no obj() wrapper, so its output is not nested under a key of its own
        // but follows __typename in the same object.
        VehicleAdapter.toJson(writer, customScalarAdapters, value.vehicleTypeFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vehicle {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment is read from the same object
        reader.rewind()
        val vehicleTypeFragment = VehicleAdapter.fromJson(reader, customScalarAdapters)

        return Vehicle(
            __typename = typename ?: missingField(reader, "__typename"),
            vehicleTypeFragment = vehicleTypeFragment
        )
    }
}
