package app.graphql.adapter

import app.graphql3.RenneLioEventsSubscription.Data
import app.graphql3.RenneLioEventsSubscription.IacEvent
import i6.Adapter
import i6.CustomScalarAdapters
import i6.nullable
import i6.obj
import m6.JsonReader
import m6.JsonWriter

object IacEventAdapter : Adapter<Data> {
    /**
     * iacEvent is nullable, so a response without it gives Data with a null event instead of an
     * error. A non-null event is read by ChargingSessionAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var iacEvent: IacEvent? = null
        while(reader.selectName(KEYS) == 0) {
            iacEvent = ChargingSessionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(
            iacEvent = iacEvent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("iacEvent")
        ChargingSessionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.iacEvent)
    }

    private val KEYS: List<String> = listOf("iacEvent")
}
