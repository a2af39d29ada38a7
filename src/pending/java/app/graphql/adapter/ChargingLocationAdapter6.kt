package app.graphql.adapter

import app.data.latlng.Coordinates
import app.data.latlng.LatLngAdapters
import app.graphql3.VectorTileChargePointQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object ChargingLocationAdapter6: a_2<VectorTileChargePointQuery.ChargingLocation> {
    /**
     * Branch numbers in the reader follow this list's order, so reordering names means renumbering
     * the branches.
     */
    private val RESPONSE_NAMES = listOf("chargingLocationPk", "coordinates", "isEjnLocation", "__typename")

    override fun a(reader: f_2, customScalarAdapters: z_2): VectorTileChargePointQuery.ChargingLocation {
        var chargingLocationPk: String? = null
        var coordinates: Coordinates? = null
        var isEjnLocation: Boolean? = null
        var typename: String? = null

        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> chargingLocationPk = b_2.a.a(reader, customScalarAdapters)
                // "coordinates" is parsed by LatLngAdapters rather than a b_2 adapter, and the
                // writer below uses the same one.
                1 -> coordinates = LatLngAdapters.latLngAdapter.a(reader, customScalarAdapters)
                2 -> isEjnLocation = b_2.f.a(reader, customScalarAdapters)
                3 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> {
                    // All four fields get the missing-field call before the object is built, in
                    // list order, so "chargingLocationPk" is checked first.
                    if (chargingLocationPk == null) i6.f_2.a(reader, "chargingLocationPk")
                    if (coordinates == null) i6.f_2.a(reader, "coordinates")
                    if (isEjnLocation == null) i6.f_2.a(reader, "isEjnLocation")
                    if (typename == null) i6.f_2.a(reader, "__typename")
                    return VectorTileChargePointQuery.ChargingLocation(
                        chargingLocationPk = chargingLocationPk,
                        coordinates = coordinates,
                        isEjnLocation = isEjnLocation,
                        typename = typename
                    )
                }
            }
        }
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: VectorTileChargePointQuery.ChargingLocation
    ) {
        // Keys are written in the same order as RESPONSE_NAMES.
        writer.b1("chargingLocationPk")
        b_2.a.b(writer, customScalarAdapters, value.chargingLocationPk)
        writer.b1("coordinates")
        LatLngAdapters.latLngAdapter.b(writer, customScalarAdapters, value.coordinates)
        writer.b1("isEjnLocation")
        b_2.f.b(writer, customScalarAdapters, value.isEjnLocation)
        writer.b1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
    }
}
