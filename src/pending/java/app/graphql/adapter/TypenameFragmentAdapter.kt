package app.graphql.adapter

import app.charging.graphql.VehicleAdapter
import app.graphql3.GetSavedRoutesQuery.Vehicle
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object TypenameFragmentAdapter : a_2<Vehicle> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: Vehicle) {
        writer.b1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written right after __typename with no key of their own, which
        // is why the reader reads them from this same object.
        VehicleAdapter.d(writer, customScalarAdapters, value.vehicleTypeFragment)
    }

    /**
     * The loop only picks up __typename, and any result but 0 ends it.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): Vehicle {
        var typename: String? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment is read from the same object
        reader.y()
        val vehicleTypeFragment = VehicleAdapter.a(reader, customScalarAdapters)

        return Vehicle(
            typename = typename ?: i6.f_2.a(reader, "__typename"),
            vehicleTypeFragment = vehicleTypeFragment
        )
    }
}
