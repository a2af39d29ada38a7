package app.graphql.adapter

import app.graphql3.ChargingLocationQuery

public object ChargingLocationDataAdapter : i6.a_2<ChargingLocationQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "chargingLocation",
    "locationPhotos"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ChargingLocationQuery.Data {
    var chargingLocation: ChargingLocationQuery.ChargingLocation? = null

    var locationPhotos: List<ChargingLocationQuery.VehiclePhoto?>? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        // Only this branch passes true to i6.b_2.c, so the matching write in b() must pass the
        // same flag.
        0 -> chargingLocation = i6.b_2.b(i6.b_2.c(ChargingLocationAdapter5,
            true)).a(reader, customScalarAdapters)
        // Both the list and each of its entries may be null.
        1 -> locationPhotos =
            i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(VehiclePhotoAdapter, false)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither key has a fallback, so a response lacking them yields Data with null fields rather
    // than reaching i6.f_2.a.
    return ChargingLocationQuery.Data(chargingLocation, locationPhotos)
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ChargingLocationQuery.Data,
  ) {
    writer.b1("chargingLocation")
    i6.b_2.b(i6.b_2.c(ChargingLocationAdapter5,
        true)).b(writer, customScalarAdapters, value.chargingLocation)

    writer.b1("locationPhotos")
    i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(VehiclePhotoAdapter, false)))).b(writer, customScalarAdapters, value.locationPhotos)
  }
}
