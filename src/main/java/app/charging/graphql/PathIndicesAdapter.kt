/*
 * Reads and writes PlanResponseFragment.PathIndices, which holds three required integers, as the
 * members of a JSON object whose braces the caller supplies. fromJson collects lat, lon and
 * socPerc by their index in RESPONSE_NAMES and fails on the first one that is absent. toJson
 * writes them back in the same order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
object PathIndicesAdapter : Adapter<PlanResponseFragment.PathIndices> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlanResponseFragment.PathIndices {
    var lat: Int? = null
    var lon: Int? = null
    var socPerc: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // IntAdapter is the non-null variant, so a JSON null is not accepted as a value for any
          // of the three fields.
          lat = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          lon = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          socPerc = IntAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The checks run in field order, so when several fields are absent the error names lat first,
    // then lon.
    if (lat == null) {
      missingField(reader, "lat")
    }
    if (lon == null) {
      missingField(reader, "lon")
    }
    if (socPerc == null) {
      missingField(reader, "socPerc")
    }
    return PlanResponseFragment.PathIndices(
      lat = lat,
      lon = lon,
      socPerc = socPerc
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlanResponseFragment.PathIndices) {
    writer.name("lat")
    IntAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lon")
    IntAdapter.toJson(writer, customScalarAdapters, value.lon)
    writer.name("socPerc")
    IntAdapter.toJson(writer, customScalarAdapters, value.socPerc)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "lon",
    "socPerc"
  )
}
