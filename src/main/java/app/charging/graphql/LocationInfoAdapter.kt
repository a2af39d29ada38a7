/*
 * Maps the location nested in a ReceiptPaymentType, imported here as Location2; SessionItemAdapter
 * calls it through obj(). It handles four fields. address may be null, while coordinates,
 * chargingLocationPk and __typename must arrive, or fromJson throws via missingField after the
 * loop. Coordinates use the same latLngAdapter as ChargingLocationAdapter, so both models share
 * one coordinate format.
 */
package app.charging.graphql

import app.charging.graphql.ReceiptPaymentType.Location as Location2
import app.data.latlng.Coordinates
import app.data.latlng.latLngAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object LocationInfoAdapter : Adapter<Location2> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Location2
  ) {
    writer.name("address")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("coordinates")
    // latLngAdapter is not wrapped in nullable(), which matches the non-null coordinates that
    // fromJson requires.
    latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
    writer.name("chargingLocationPk")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location2 {
    var address: String? = null
    var coordinates: Coordinates? = null
    var chargingLocationPk: String? = null
    var typename: String? = null
    while (true) {
      // An index i stands for RESPONSE_NAMES[i], so 1 means coordinates; the list and the branches
      // must stay aligned.
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> coordinates = latLngAdapter.fromJson(reader, customScalarAdapters)
        2 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only address may be missing. For example, a location that has coordinates and
    // chargingLocationPk but no __typename is rejected.
    @Suppress("UNCHECKED_CAST")
    return Location2(
      address = address,
      coordinates = coordinates ?: missingField(reader, "coordinates"),
      chargingLocationPk = chargingLocationPk
          ?: missingField(reader, "chargingLocationPk"),
      __typename = typename ?: missingField(reader, "__typename")
    )
  }

  private val RESPONSE_NAMES = listOf("address", "coordinates", "chargingLocationPk", "__typename")
}
