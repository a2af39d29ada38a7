/*
 * Converts a charger JSON object to and from PlanResponseFragment.Charger. fromJson reads the
 * fields by their position in RESPONSE_NAMES, keeps the two location ids optional and requires
 * networkName and locationid. toJson writes all four names in that same order. Neither method
 * opens or closes the JSON object, so a caller has to wrap this adapter, for example with obj(),
 * to get the braces.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
object ChargerAdapter : Adapter<PlanResponseFragment.Charger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlanResponseFragment.Charger {
    var ejnChargingLocationId: String? = null
    var ecoChargingLocationId: String? = null
    var networkName: String? = null
    var locationid: String? = null
    while (true) {
      // selectName gives the index of the next name in RESPONSE_NAMES, and any result outside 0..3
      // ends the loop. A repeated key simply overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          ejnChargingLocationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          ecoChargingLocationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          networkName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        3 -> {
          locationid = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // missingField must not return, because networkName is passed below as a non-null String. A
    // response without it fails here instead of yielding a partial Charger.
    if (networkName == null) {
      missingField(reader, "networkName")
    }
    if (locationid == null) {
      missingField(reader, "locationid")
    }
    return PlanResponseFragment.Charger(
      ejnChargingLocationId = ejnChargingLocationId,
      ecoChargingLocationId = ecoChargingLocationId,
      networkName = networkName,
      locationid = locationid
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlanResponseFragment.Charger) {
    writer.name("ejnChargingLocationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ejnChargingLocationId)
    writer.name("ecoChargingLocationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ecoChargingLocationId)
    writer.name("networkName")
    StringAdapter.toJson(writer, customScalarAdapters, value.networkName)
    writer.name("locationid")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationid)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "ejnChargingLocationId",
    "ecoChargingLocationId",
    "networkName",
    "locationid"
  )
}
