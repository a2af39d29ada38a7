/*
 * Serializes a DestinationInput into request JSON and writes only the fields whose Optional is
 * Present. Each written field goes through a nullable adapter, so Present(null) is sent as an
 * explicit null, while Absent leaves the key out. Reading is refused because the type is only ever
 * sent.
 */
package app.adapter


import com.apollographql.apollo.api.NullableIntAdapter
import app.graphql2.DestinationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object LocationInputAdapter : Adapter<DestinationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationInput {
        // error() throws IllegalStateException, so parsing a response into DestinationInput always
        // fails.
        error("Input type used in output position")
    }

    /**
     * Writes name/value pairs only, without beginObject or endObject, so the caller must have
     * opened the enclosing object. Keys come out in the fixed order id, lat, lon, address,
     * bearing, isMyPos, departureTime, chargePower, chargeTime, chargeToPerc, arrivePerc.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationInput) {
        // The is-check smart-casts value.id to Optional.Present, which is the type the present()
        // adapters take.
        if (value.id is Optional.Present) {
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
        // Example: lat = Present(59.9) writes "lat":59.9, lat = Present(null) writes "lat":null,
        // and lat = Absent writes no key.
        if (value.lat is Optional.Present) {
            writer.name("lat")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lat)
        }
        if (value.lon is Optional.Present) {
            writer.name("lon")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lon)
        }
        if (value.address is Optional.Present) {
            writer.name("address")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address)
        }
        if (value.bearing is Optional.Present) {
            writer.name("bearing")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bearing)
        }
        if (value.isMyPos is Optional.Present) {
            writer.name("isMyPos")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isMyPos)
        }
        // departureTime and the four fields after it go through NullableIntAdapter, so they are
        // sent as whole numbers.
        if (value.departureTime is Optional.Present) {
            writer.name("departureTime")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.departureTime)
        }
        if (value.chargePower is Optional.Present) {
            writer.name("chargePower")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chargePower)
        }
        if (value.chargeTime is Optional.Present) {
            writer.name("chargeTime")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chargeTime)
        }
        if (value.chargeToPerc is Optional.Present) {
            writer.name("chargeToPerc")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chargeToPerc)
        }
        if (value.arrivePerc is Optional.Present) {
            writer.name("arrivePerc")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.arrivePerc)
        }
    }
}
