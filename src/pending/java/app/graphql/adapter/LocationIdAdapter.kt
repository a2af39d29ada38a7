package app.graphql.adapter

import app.graphql3.ClosestLocationQuery.ClosestLocation
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object LocationIdAdapter : a_2<ClosestLocation> {
    private val RESPONSE_NAMES = listOf("locationId")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: ClosestLocation) {
        writer.b1("locationId")
        b_2.b.b(writer, customScalarAdapters, value.locationId)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: z_2): ClosestLocation {
        var locationId: Int? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> locationId = b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // locationId is the only field and has a fallback: when absent it goes to i6.f_2.a with
        // its name instead of leaving the id null.
        return ClosestLocation(
            locationId = locationId ?: i6.f_2.a(reader, "locationId")
        )
    }
}
