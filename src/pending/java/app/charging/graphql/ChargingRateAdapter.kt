package app.charging.graphql

import app.adapter.StringTokenAdapter
import app.graphql2.Speeds

object ChargingRateAdapter: i6.a_2<SessionFragment.Connector> {

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2
    ): SessionFragment.Connector {

        var kilowatts: Int? = null
        var priceComponents: List<PriceComponent?>? = null
        var speed: Speeds? = null
        // Unlike the other adapters, no field is checked after this loop, so kilowatts, speed and
        // priceComponents may all reach Connector as null.
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> kilowatts = i6.b_2.k.a(reader, customScalarAdapters)
                1 -> speed = i6.b_2.b(StringTokenAdapter).a(reader, customScalarAdapters)
                // The same adapter chain is repeated in b. Change both together so priceComponents
                // is read and written alike.
                2 -> priceComponents = i6.b_2.b(
                    i6.b_2.a(
                        i6.b_2.b(i6.b_2.c(PriceComponentAdapter, true))
                    )
                ).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SessionFragment.Connector(
            kilowatts = kilowatts,
            speed = speed,
            priceComponents = priceComponents
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: SessionFragment.Connector
    ) {
        writer.b1("kilowatts")
        i6.b_2.k.b(writer, customScalarAdapters, value.kilowatts)

        writer.b1("speed")
        i6.b_2.b(StringTokenAdapter).b(writer, customScalarAdapters, value.speed)

        writer.b1("priceComponents")
        i6.b_2.b(
            i6.b_2.a(
                i6.b_2.b(i6.b_2.c(PriceComponentAdapter, true))
            )
        ).b(writer, customScalarAdapters, value.priceComponents)

    }

    /**
     * Declared after the methods but initialised with the object, before either method runs.
     */
    private val RESPONSE_NAMES = listOf("kilowatts", "speed", "priceComponents")

}
