/*
 * Reads and writes ChargingLocationQuery.Data, which holds an optional location object and an
 * optional list of photos. fromJson walks the object's keys by their index in RESPONSE_NAMES and
 * fills two locals, and toJson writes the same two keys in the same order. Neither field is
 * required, so an empty object yields Data(null, null).
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ChargingLocationQuery

public object ChargingLocationDataAdapter : Adapter<ChargingLocationQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "chargingLocation",
    "locationPhotos"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationQuery.Data {
    var chargingLocation: ChargingLocationQuery.ChargingLocation? = null

    var locationPhotos: List<ChargingLocationQuery.LocationPhoto?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only this branch passes true to DoubleAdapter, so the matching write in b() must pass the
        // same flag.
        0 -> chargingLocation = ChargingLocationAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // The chain reads inside out: obj() per photo, nullable() allows null items, list() makes
        // the array, and the outer nullable() lets the whole key be null. For example, [{...},
        // null] gives a two-item list whose second item is null.
        1 -> locationPhotos =
            VehiclePhotoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChargingLocationQuery.Data(chargingLocation, locationPhotos)
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationQuery.Data,
  ) {
    writer.name("chargingLocation")
    ChargingLocationAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.chargingLocation)

    writer.name("locationPhotos")
    VehiclePhotoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.locationPhotos)
  }
}
