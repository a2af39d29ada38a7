/*
 * Maps the data payload of the events subscription. The payload holds one optional iacEvent
 * object, which ChargingSessionAdapter parses and writes through the obj() and nullable()
 * wrappers.
 */
package app.graphql.adapter

import app.graphql3.RenneLioEventsSubscription.Data
import app.graphql3.RenneLioEventsSubscription.IacEvent
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IacEventAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var iacEvent: IacEvent? = null
        // Only index 0 continues the loop. An absent key therefore yields a Data with a null
        // iacEvent instead of an error, and a JSON null value gives the same result.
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
