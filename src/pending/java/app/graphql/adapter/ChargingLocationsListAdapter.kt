package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ChargingLocationsQuery

/**
 * List of locations. Each entry goes through ChargingLocationAdapter2, so every entry also carries
 * the metadata fragment.
 */
object ChargingLocationsListAdapter : Adapter<ChargingLocationsQuery.ChargingLocationsData> {
  private val RESPONSE_FIELDS = listOf(
  "chargingLocationsFromList"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationsQuery.ChargingLocationsData {
    var _chargingLocationsFromList: List<ChargingLocationsQuery.ChargingLocationFromList?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _chargingLocationsFromList = ChargingLocationAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ChargingLocationsQuery.ChargingLocationsData(
      chargingLocationsFromList = _chargingLocationsFromList
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationsQuery.ChargingLocationsData,
  ) {
    writer.name("chargingLocationsFromList")
    // Same chain as the read branch. Changing only one side would make written output differ from
    // what a expects.
    ChargingLocationAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chargingLocationsFromList)
  }
}
