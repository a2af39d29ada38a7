package app.graphql.adapter

import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/*
 * The small parts of ChargingLocationQuery's location detail that its adapters name: the edges of the
 * evse, connector and device-grouping connections (each holds one node that may be null), the
 * opening hours and the Web capability's site.
 */

/** An edge of the evses connection; its node is read buffered, as ChargingEvseAdapter reads the EVSE fragment again. */
object NodeMutationAdapter : Adapter<ChargingLocationQuery.Edge> {
    private val NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Edge {
        var node: ChargingLocationQuery.Node? = null
        while (reader.selectName(NAMES) == 0) {
            node = ChargingEvseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return ChargingLocationQuery.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Edge) {
        writer.name("node")
        ChargingEvseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

/** An edge of an EVSE's connectors connection. */
object ChargerNodeAdapter : Adapter<ChargingLocationQuery.Edge1> {
    private val NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Edge1 {
        var node: ChargingLocationQuery.Node1? = null
        while (reader.selectName(NAMES) == 0) {
            node = ChargePointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return ChargingLocationQuery.Edge1(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Edge1) {
        writer.name("node")
        ChargePointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

/** An edge of the device groupings connection. */
object EdgeAdapter : Adapter<ChargingLocationQuery.Edge2> {
    private val NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Edge2 {
        var node: ChargingLocationQuery.Node2? = null
        while (reader.selectName(NAMES) == 0) {
            node = DeviceEvseIdsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return ChargingLocationQuery.Edge2(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Edge2) {
        writer.name("node")
        DeviceEvseIdsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

/** The opening hours: twentyFourSeven may be null. */
object TwentyFourSevenAdapter : Adapter<ChargingLocationQuery.OpeningHours> {
    private val NAMES = listOf("twentyFourSeven")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.OpeningHours {
        var twentyFourSeven: Boolean? = null
        while (reader.selectName(NAMES) == 0) {
            twentyFourSeven = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return ChargingLocationQuery.OpeningHours(twentyFourSeven)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.OpeningHours) {
        writer.name("twentyFourSeven")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.twentyFourSeven)
    }
}

/** The fields of the "... on Web" part of a capability, read from the capability's own object: its site may be null. */
object SiteAdapter : Adapter<ChargingLocationQuery.OnWeb> {
    private val NAMES = listOf("site")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.OnWeb {
        var site: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> site = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChargingLocationQuery.OnWeb(site)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.OnWeb) {
        writer.name("site")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.site)
    }
}
