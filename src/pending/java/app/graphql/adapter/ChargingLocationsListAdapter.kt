package app.graphql.adapter

import app.graphql3.ChargingLocationsQuery

/**
 * List of locations. Each entry goes through ChargingLocationAdapter2, so every entry also carries
 * the metadata fragment.
 */
object ChargingLocationsListAdapter : i6.a_2<ChargingLocationsQuery.ChargingLocationsData> {
  private val RESPONSE_FIELDS = listOf(
  "chargingLocationsFromList"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ChargingLocationsQuery.ChargingLocationsData {
    var _chargingLocationsFromList: List<ChargingLocationsQuery.ChargingLocationFromList?>? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _chargingLocationsFromList = i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(ChargingLocationAdapter2, true)))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ChargingLocationsQuery.ChargingLocationsData(
      chargingLocationsFromList = _chargingLocationsFromList
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ChargingLocationsQuery.ChargingLocationsData,
  ) {
    writer.b1("chargingLocationsFromList")
    // Same chain as the read branch. Changing only one side would make written output differ from
    // what a expects.
    i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(ChargingLocationAdapter2, true)))).b(writer, customScalarAdapters, value.chargingLocationsFromList)
  }
}
