package app.graphql.adapter

import app.charging.graphql.ChargingLocationAdapter
import app.charging.graphql.ChargingLocationMetaDataFragment
import app.graphql3.ChargingLocationsQuery

object ChargingLocationAdapter2 : i6.a_2<ChargingLocationsQuery.ChargingLocationFromList> {
  private val RESPONSE_FIELDS = listOf(
  "__typename",
  "chargingLocationPk"
)
  /**
   * Reads __typename and chargingLocationPk first, then passes the same object to
   * ChargingLocationAdapter for the fragment. That call must stay after the loop.
   */
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ChargingLocationsQuery.ChargingLocationFromList {
    var _typename: kotlin.String? = null
    var _chargingLocationPk: kotlin.String? = null
    while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _typename = i6.b_2.a.a(reader, customScalarAdapters)
        1 -> _chargingLocationPk = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.y()
    val _chargingLocationMetaDataFragment: ChargingLocationMetaDataFragment = ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
    // The fallback calls run only when a field was not read. The fragment value is non-null by
    // type.
    return ChargingLocationsQuery.ChargingLocationFromList(
      typename = _typename ?: i6.f_2.a(reader, "__typename"),
      chargingLocationPk = _chargingLocationPk ?: i6.f_2.a(reader, "chargingLocationPk"),
      chargingLocationMetaDataFragment = _chargingLocationMetaDataFragment
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ChargingLocationsQuery.ChargingLocationFromList,
  ) {
    writer.b1("__typename")
    i6.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.b1("chargingLocationPk")
    i6.b_2.a.b(writer, customScalarAdapters, value.chargingLocationPk)
    // The fragment's keys are written after these two, to the same writer.
    ChargingLocationAdapter.toJson(writer, customScalarAdapters, value.chargingLocationMetaDataFragment)
  }
}
