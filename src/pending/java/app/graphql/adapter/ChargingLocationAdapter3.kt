package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.ChargingLocationAdapter
import app.graphql3.ChargingLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * __typename and chargingLocationPk are read directly. The remaining fields come from
 * ChargingLocationAdapter applied to the same object.
 */
object ChargingLocationAdapter3 : Adapter<ChargingLocationsShortlistQuery.ChargingLocationShortlistItem> {
  private val NAMES: List<String> = listOf(
    "__typename",
    "chargingLocationPk"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationsShortlistQuery.ChargingLocationShortlistItem,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationsShortlistQuery.ChargingLocationShortlistItem {
    var _typename: String? = null
    var _chargingLocationPk: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, starting from its beginning.
    reader.rewind()
    // Runs after the rewind, so it reads the object from its first field, including the two
    // already read above.
    val chargingLocationMetaDataFragment = ChargingLocationAdapter.fromJson(reader,
        customScalarAdapters)
    // The required checks run after the fragment read, so a failure inside the fragment surfaces
    // before a missing __typename or chargingLocationPk.
    val typename = _typename
    if (typename == null) {
      missingField(reader, "__typename")
    }
    val chargingLocationPk = _chargingLocationPk
    if (chargingLocationPk == null) {
      missingField(reader, "chargingLocationPk")
    }
    return ChargingLocationsShortlistQuery.ChargingLocationShortlistItem(
      typename = typename,
      chargingLocationPk = chargingLocationPk,
      chargingLocationMetaDataFragment = chargingLocationMetaDataFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationsShortlistQuery.ChargingLocationShortlistItem,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("chargingLocationPk")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)

    // Fragment fields are written into the same object after the two direct fields, with no
    // enclosing name.
    ChargingLocationAdapter.toJson(writer, customScalarAdapters,
        value.chargingLocationMetaDataFragment)
  }
}
