/*
 * Apollo adapter for a date-time scalar. It reads either a full instant string or a shorter
 * zone-less local date-time into an Instant, and writes back the ISO string of the Instant.
 */
package app.data.latlng

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

object ValueScalarAdapter : Adapter<Instant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant{
        val value = reader.nextString()!!

        // Values shorter than a full ISO instant carry no zone and are read as local date-times
        return if (value.length < 20){
            // A 19-character seconds-precision local date-time takes this branch and is read in
            // the device's current zone, so the same string gives different instants on devices
            // set to different zones.
            LocalDateTime.parse(value).toInstant(TimeZone.currentSystemDefault())
        }else{
            Instant.parse(value)
        }
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        // Instant.toString gives an ISO-8601 UTC form of at least 20 characters, so a value
        // written here takes the Instant.parse branch when it is read again.
        writer.value(value.toString())
    }
}
