package app.graphql.adapter

import app.data.latlng.Coordinates
import app.data.latlng.LatLngAdapters
import app.graphql3.PaymentQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter
import i6.Assertions

object ChargingLocationAdapter : Adapter<PaymentQuery.Location2> {
    /**
     * A name's position is the index its branch matches: "coordinates" is 2 and "__typename" is 6.
     */
    private val RESPONSE_NAMES = listOf("address", "city", "coordinates", "name", "postalCode", "chargingLocationPk", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Location2 {
        var address: String? = null
        var city: String? = null
        var coordinates: Coordinates? = null
        var name: String? = null
        var postalCode: String? = null
        var chargingLocationPk: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Coordinates go through the app's own LatLngAdapters adapter rather than a
                // built-in one, and must be present.
                2 -> coordinates = LatLngAdapters.latLngAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> postalCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // chargingLocationPk is read as a non-null String, unlike the Int pk fields
                // elsewhere.
                5 -> chargingLocationPk = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // coordinates, chargingLocationPk and __typename are required; address, city, name and
        // postalCode stay null when absent.
        return PaymentQuery.Location2(
          address = address,
          city = city,
          coordinates = coordinates ?: Assertions.missingField(reader, "coordinates"),
          name = name,
          postalCode = postalCode,
          chargingLocationPk = chargingLocationPk ?: Assertions.missingField(reader, "chargingLocationPk"),
          __typename = __typename ?: Assertions.missingField(reader, "__typename")
        )
    }

    /**
     * Writes all seven fields, null ones included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Location2) {
        writer.name("address")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("city")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("coordinates")
        LatLngAdapters.latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("postalCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("chargingLocationPk")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
