package app.graphql.adapter

import app.adapter.CoordinatesInputAdapter
import app.graphql3.ChargingLocationLiveDataQuery

object LocationInputAdapter3 {
    fun write(
        writer: m6.g_2,
        value: ChargingLocationLiveDataQuery,
        customScalarAdapters: i6.z_2,
        includeDefaults: Boolean,
    ) {
        writer.b1("locationId")
        i6.b_2.a.b(writer, customScalarAdapters, value.locationId)
        // userCoordinates is written only when it is an i6.W_2.c_2; otherwise its key is left out
        // entirely.
        value.userCoordinates.let { out ->
            if (out is i6.W_2.c_2) {
                writer.b1("userCoordinates")
                i6.b_2.e(i6.b_2.b(i6.b_2.d(CoordinatesInputAdapter))).d(writer, customScalarAdapters, out)
            }
        }
    }
}
