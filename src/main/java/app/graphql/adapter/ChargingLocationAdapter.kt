/*
 * Maps a charging location object of PaymentQuery between JSON and PaymentQuery.Location, field by
 * field. fromJson collects each known field into a local and then builds the model, throwing
 * through missingField when a required field never appeared. toJson writes all seven names in a
 * fixed order, including any nulls.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.data.latlng.Coordinates
import app.data.latlng.latLngAdapter
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object ChargingLocationAdapter : Adapter<PaymentQuery.Location> {
    /**
     * Each name's index is its when branch below, so reordering this list without the branches
     * would store values in the wrong locals. For example, "coordinates" is index 2.
     */
    private val RESPONSE_NAMES = listOf("address", "city", "coordinates", "name", "postalCode", "chargingLocationPk", "__typename")

    /**
     * Expects the reader to be already inside the object, since no beginObject is called here. The
     * loop ends on the first selectName result outside 0–6, which includes reaching the end of the
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Location {
        var address: String? = null
        var city: String? = null
        var coordinates: Coordinates? = null
        var name: String? = null
        var postalCode: String? = null
        var chargingLocationPk: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Coordinates come from latLngAdapter rather than a string adapter, and they must
                // be present.
                2 -> coordinates = latLngAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // address, city, name and postalCode may stay null. A missing coordinates,
        // chargingLocationPk or __typename makes missingField throw instead of returning a partial
        // location.
        return PaymentQuery.Location(
          address = address,
          city = city,
          coordinates = coordinates ?: missingField(reader, "coordinates"),
          name = name,
          postalCode = postalCode,
          chargingLocationPk = chargingLocationPk ?: missingField(reader, "chargingLocationPk"),
          __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Location) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("coordinates")
        latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("postalCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
