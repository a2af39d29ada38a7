/*
 * Converts the ChargingLocationLiveDataQuery response between JSON and its generated classes. The
 * root adapter passes the chargingLocation object to LiveLocationAdapter, which reads five keys,
 * sends each alert through AlertAdapter, then rewinds and parses the same object again as a
 * ReportSummaryLocationFragment. The two nested adapters are private, so only this root adapter
 * reaches them.
 */
package app.graphql.adapter

import app.adapter.StringScalarAdapter
import app.adapter.StringValueAdapter
import app.charging.graphql.ChargingLocationSummaryAdapter
import app.charging.graphql.ReportSummaryLocationFragment
import app.graphql2.LocationAlertType2
import app.graphql2.LocationAlertTypeDetail
import app.graphql3.ChargingLocationLiveDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The data of ChargingLocationLiveDataQuery: its one required field chargingLocation, read (buffered,
 * for the reportSummaryLocationFragment pass) by LiveLocationAdapter.
 */
object ChargingLocationWrapperAdapter : Adapter<ChargingLocationLiveDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("chargingLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationLiveDataQuery.Data {
        var chargingLocation: ChargingLocationLiveDataQuery.ChargingLocation? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The rewind inside LiveLocationAdapter.fromJson relies on the true passed to
                // obj() here; its second pass over the object needs the buffered copy.
                0 -> chargingLocation = LiveLocationAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent chargingLocation calls missingField, which throws; a JSON null is not accepted
        // either, because this adapter has no nullable() wrapper.
        return ChargingLocationLiveDataQuery.Data(chargingLocation ?: missingField(reader, "chargingLocation"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationLiveDataQuery.Data) {
        writer.name("chargingLocation")
        LiveLocationAdapter.obj(true).toJson(writer, customScalarAdapters, value.chargingLocation)
    }

    /** The location: distance may be null, evses go through NodeEdgesAdapter; the fragment is read again from the start. */
    private object LiveLocationAdapter : Adapter<ChargingLocationLiveDataQuery.ChargingLocation> {
        /**
         * Case numbers in fromJson follow these positions, so this list and the when branches must
         * change together.
         */
        private val NAMES = listOf("__typename", "distance", "evses", "alerts", "chargingLocationPk")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationLiveDataQuery.ChargingLocation {
            var typename: String? = null
            var distance: Double? = null
            var evses: ChargingLocationLiveDataQuery.Evses? = null
            var alerts: List<ChargingLocationLiveDataQuery.Alert>? = null
            var chargingLocationPk: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> evses = NodeEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // alerts is a nullable list of non-null alerts: the whole list may be JSON
                    // null, but a null element fails because AlertAdapter is wrapped only in
                    // obj().
                    3 -> alerts = AlertAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Going back to the start of this object lets ChargingLocationSummaryAdapter read
            // every key again, including those the loop already took.
            reader.rewind()
            val reportSummaryLocationFragment: ReportSummaryLocationFragment = ChargingLocationSummaryAdapter.fromJson(reader, customScalarAdapters)
            // __typename and chargingLocationPk are checked only after the fragment pass;
            // distance, evses and alerts stay null when absent or JSON null.
            return ChargingLocationLiveDataQuery.ChargingLocation(
                __typename = typename ?: missingField(reader, "__typename"),
                distance = distance,
                evses = evses,
                alerts = alerts,
                chargingLocationPk = chargingLocationPk ?: missingField(reader, "chargingLocationPk"),
                reportSummaryLocationFragment = reportSummaryLocationFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationLiveDataQuery.ChargingLocation) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("distance")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
            writer.name("evses")
            NodeEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.evses)
            writer.name("alerts")
            AlertAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.alerts)
            writer.name("chargingLocationPk")
            StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
            // The fragment adapter adds its own keys to this same object right after
            // chargingLocationPk, with no key of its own, matching how fromJson read it from the
            // same object.
            ChargingLocationSummaryAdapter.toJson(writer, customScalarAdapters, value.reportSummaryLocationFragment)
        }
    }

    /** An alert: content and type are required, typeDetail may be null. */
    private object AlertAdapter : Adapter<ChargingLocationLiveDataQuery.Alert> {
        private val NAMES = listOf("content", "type", "typeDetail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationLiveDataQuery.Alert {
            var content: String? = null
            var type: LocationAlertType2? = null
            var typeDetail: LocationAlertTypeDetail? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                    // typeDetail is wrapped in nullable(), so JSON null gives null without calling
                    // StringValueAdapter; type has no such wrapper.
                    2 -> typeDetail = StringValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // content and type are checked after the loop; an alert missing either calls
            // missingField, which throws, so one incomplete alert fails the whole alerts list.
            return ChargingLocationLiveDataQuery.Alert(
                content = content ?: missingField(reader, "content"),
                type = type ?: missingField(reader, "type"),
                typeDetail = typeDetail,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationLiveDataQuery.Alert) {
            writer.name("content")
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("type")
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("typeDetail")
            StringValueAdapter.nullable().toJson(writer, customScalarAdapters, value.typeDetail)
        }
    }
}
