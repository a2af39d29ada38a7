/*
 * Decodes and encodes one IacEvent of RenneLioEventsSubscription. fromJson collects each known
 * field into a local, checks that status, duration and updatedAt arrived, then builds the event.
 * toJson writes all six fields back in a fixed order. kwh, soc and approxSpend may be absent or
 * null, while the other three must be present.
 */
package app.graphql.adapter


import kotlinx.datetime.Instant
import app.adapter.StringIdAdapter
import app.data.latlng.ValueScalarAdapter
import app.graphql2.SessionStatus
import app.graphql3.RenneLioEventsSubscription
import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.math.BigDecimal

object ChargingSessionAdapter : Adapter<RenneLioEventsSubscription.IacEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenneLioEventsSubscription.IacEvent {
        var status: SessionStatus? = null
        var kwh: BigDecimal? = null
        var duration: Int? = null
        var updatedAt: Instant? = null
        var soc: BigDecimal? = null
        var approxSpend: RenneLioEventsSubscription.ApproxSpend? = null

        // selectName maps each field name to its position in RESPONSE_NAMES. For example,
        // "duration" gives 2 and is read with IntAdapter. Any other result ends the loop, and any
        // field not seen by then stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = StringIdAdapter.fromJson(reader, customScalarAdapters)
                1 -> kwh = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> updatedAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                4 -> soc = BigDecimalAdapter.nullable()
                    .fromJson(reader, customScalarAdapters)

                // approxSpend is a nested object read by MoneyAdapter. nullable() sits outside
                // obj(), so a JSON null returns null before any object is opened.
                5 -> approxSpend = MoneyAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // missingField throws, so past these three checks status, duration and updatedAt are
        // non-null and can go into the constructor. An event lacking duration fails here even when
        // every other field was read.
        if (status == null) {
            missingField(reader, "status")
        }

        if (duration == null) {
            missingField(reader, "duration")
        }

        if (updatedAt == null) {
            missingField(reader, "updatedAt")
        }

        return RenneLioEventsSubscription.IacEvent(
            status = status,
            kwh = kwh,
            duration = duration,
            updatedAt = updatedAt,
            soc = soc,
            approxSpend = approxSpend,
        )
    }

    /**
     * Writes every field, including kwh, soc and approxSpend as JSON null when they are null. No
     * object is opened here, so the caller must be inside one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenneLioEventsSubscription.IacEvent) {
        writer.name("status")
        StringIdAdapter.writeValue(writer, customScalarAdapters, value.status)

        writer.name("kwh")
        BigDecimalAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.kwh)

        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("updatedAt")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.updatedAt)

        writer.name("soc")
        BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.soc)

        writer.name("approxSpend")
        MoneyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.approxSpend)
    }

    private val RESPONSE_NAMES = listOf("status", "kwh", "duration", "updatedAt", "soc", "approxSpend")
}
