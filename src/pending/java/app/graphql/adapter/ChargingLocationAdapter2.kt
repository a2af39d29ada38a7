package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.ChargingLocationAdapter
import app.charging.graphql.ChargingLocationMetaData
import app.graphql3.ChargingLocationsQuery

object ChargingLocationAdapter2 : Adapter<ChargingLocationsQuery.ChargingLocationFromList> {
  private val RESPONSE_FIELDS = listOf(
  "__typename",
  "chargingLocationPk"
)
  /**
   * Reads __typename and chargingLocationPk first, then passes the same object to
   * ChargingLocationAdapter for the fragment. That call must stay after the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationsQuery.ChargingLocationFromList {
    var _typename: kotlin.String? = null
    var _chargingLocationPk: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val _chargingLocationMetaDataFragment: ChargingLocationMetaData = ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
    // The fallback calls run only when a field was not read. The fragment value is non-null by
    // type.
    return ChargingLocationsQuery.ChargingLocationFromList(
      __typename = _typename ?: missingField(reader, "__typename"),
      chargingLocationPk = _chargingLocationPk ?: missingField(reader, "chargingLocationPk"),
      chargingLocationMetaDataFragment = _chargingLocationMetaDataFragment
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationsQuery.ChargingLocationFromList,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("chargingLocationPk")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
    // The fragment's keys are written after these two, to the same writer.
    ChargingLocationAdapter.toJson(writer, customScalarAdapters, value.chargingLocationMetaDataFragment)
  }
}
