package app.charging.graphql

/**
 * Only pk and location are required. physicalReference may be absent and stays null.
 */
object ChargePointAdapter: i6.a_2<SessionFragment.Evse> {
    private val RESPONSE_NAMES = listOf("pk", "physicalReference", "location")

    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): SessionFragment.Evse {
        var pk: Int? = null
        var physicalReference: String? = null
        var location: SessionFragment.Location2? = null
        // Branch numbers follow RESPONSE_NAMES order: 0 is pk, 1 physicalReference, 2 location.
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> pk = i6.b_2.b.a(reader, customScalarAdapters)
                1 -> physicalReference = i6.b_2.i.a(reader, customScalarAdapters)
                // location is a nested object read with ChargingLocationAdapter3, which applies
                // its own required-key checks.
                2 -> location = i6.b_2.c(ChargingLocationAdapter3, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (pk == null) {
            i6.f_2.a(reader, "pk")
        }
        if (location == null) {
            i6.f_2.a(reader, "location")
        }

        return SessionFragment.Evse(
            pk = pk,
            physicalReference = physicalReference,
            location = location
        )
    }

    override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: SessionFragment.Evse) {
        writer.b1("pk")
        i6.b_2.b.b(writer, customScalarAdapters, value.pk)

        writer.b1("physicalReference")
        i6.b_2.i.b(writer, customScalarAdapters, value.physicalReference)

        writer.b1("location")
        i6.b_2.c(ChargingLocationAdapter3, false).b(writer, customScalarAdapters, value.location)

    }

}
