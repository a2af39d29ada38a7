/*
 * Converts a session's Connector between JSON and SessionFragment.Connector using three optional
 * keys: kilowatts, speed read as a Speeds value by StringTokenAdapter, and a list of price
 * components read by TypenameAdapter. fromJson never calls missingField, so any absent key stays
 * null. toJson writes all three keys in a fixed order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.adapter.StringTokenAdapter
import app.graphql2.Speeds
import app.charging.graphql.SessionFragment.PriceComponent

object ChargingRateAdapter: Adapter<SessionFragment.Connector> {

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SessionFragment.Connector {

        var kilowatts: Int? = null
        var priceComponents: List<PriceComponent?>? = null
        var speed: Speeds? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> kilowatts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> speed = StringTokenAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: obj(true) reads each element object with the
                // buffered wrapper, nullable() lets a single element be null, list() reads the
                // array, and the outer nullable() lets the whole array be null, which matches
                // List<PriceComponent?>?. For example, [null, {...}] gives a two-item list whose
                // first item is null.
                2 -> priceComponents = TypenameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SessionFragment.Connector(
            kilowatts = kilowatts,
            speed = speed,
            priceComponents = priceComponents
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionFragment.Connector
    ) {
        writer.name("kilowatts")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.kilowatts)

        writer.name("speed")
        StringTokenAdapter.nullable().toJson(writer, customScalarAdapters, value.speed)

        writer.name("priceComponents")
        TypenameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.priceComponents)

    }

    private val RESPONSE_NAMES = listOf("kilowatts", "speed", "priceComponents")

}
