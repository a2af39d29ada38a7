package app.charging.graphql

/**
 * Reads and writes Location2 with nine keys. Only pk, chargingLocationPk and __typename are
 * required. name, address, city, postalCode, country and operator may be absent and stay null.
 */
object ChargingLocationAdapter3: i6.a_2<SessionFragment.Location2> {
    /**
     * Position in this list is the branch number below, from 0 for pk through 8 for __typename.
     * Adding a key means adding a branch with its index.
     */
    private val RESPONSE_NAMES = listOf(
        "pk", "chargingLocationPk", "name", "address", "city",
        "postalCode", "country", "operator", "__typename"
    )

    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): SessionFragment.Location2 {
        var pk: Int? = null
        // chargingLocationPk is a String, unlike the Int pk, and is read with a different adapter.
        var chargingLocationPk: String? = null
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: String? = null
        var operator: SessionFragment.Operator? = null
        // Holds the "__typename" key. The property is named typename, but the key on both read and
        // write keeps the underscores.
        var typename: String? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> pk = i6.b_2.b.a(reader, customScalarAdapters)
                1 -> chargingLocationPk = i6.b_2.a.a(reader, customScalarAdapters)
                2 -> name = i6.b_2.i.a(reader, customScalarAdapters)
                3 -> address = i6.b_2.i.a(reader, customScalarAdapters)
                4 -> city = i6.b_2.i.a(reader, customScalarAdapters)
                5 -> postalCode = i6.b_2.i.a(reader, customScalarAdapters)
                6 -> country = i6.b_2.i.a(reader, customScalarAdapters)
                7 -> operator = i6.b_2.b(i6.b_2.c(OperatorAdapter, false)).a(reader, customScalarAdapters)
                8 -> typename = i6.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (pk == null) {
            i6.f_2.a(reader, "pk")
        }

        if (chargingLocationPk == null) {
            i6.f_2.a(reader, "chargingLocationPk")
        }

        if (typename == null) {
            i6.f_2.a(reader, "__typename")
        }

        return SessionFragment.Location2(
            pk = pk,
            chargingLocationPk = chargingLocationPk,
            name = name,
            address = address,
            city = city,
            postalCode = postalCode,
            country = country,
            operator = operator,
            typename = typename
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: SessionFragment.Location2
    ) {
        writer.b1("pk")
        i6.b_2.b.b(writer, customScalarAdapters, value.pk)

        writer.b1("chargingLocationPk")
        i6.b_2.a.b(writer, customScalarAdapters, value.chargingLocationPk)

        writer.b1("name")
        i6.b_2.i.b(writer, customScalarAdapters, value.name)

        writer.b1("address")
        i6.b_2.i.b(writer, customScalarAdapters, value.address)

        writer.b1("city")
        i6.b_2.i.b(writer, customScalarAdapters, value.city)

        writer.b1("postalCode")
        i6.b_2.i.b(writer, customScalarAdapters, value.postalCode)

        writer.b1("country")
        i6.b_2.i.b(writer, customScalarAdapters, value.country)

        writer.b1("operator")
        i6.b_2.b(i6.b_2.c(OperatorAdapter, false)).b(writer, customScalarAdapters, value.operator)

        writer.b1("__typename")
        i6.b_2.a.b(writer, customScalarAdapters, value.typename)

    }

}
