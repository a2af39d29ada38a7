package app.charging.graphql

/**
 * Reads and writes PathIndices. All three values are integers and all are required.
 */
object PathIndicesAdapter : i6.a_2<PlanResponseFragment.PathIndices> {
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PlanResponseFragment.PathIndices {
    var lat: Int? = null
    var lon: Int? = null
    var socPerc: Int? = null
    while (true) {
      // Branches 0 to 2 follow the order of RESPONSE_NAMES, and any other result stops reading.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> {
          lat = i6.b_2.b.a(reader, customScalarAdapters)
        }
        1 -> {
          lon = i6.b_2.b.a(reader, customScalarAdapters)
        }
        2 -> {
          socPerc = i6.b_2.b.a(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // Fields are checked in list order, so when several are missing, lat is checked first.
    if (lat == null) {
      i6.f_2.a(reader, "lat")
    }
    if (lon == null) {
      i6.f_2.a(reader, "lon")
    }
    if (socPerc == null) {
      i6.f_2.a(reader, "socPerc")
    }
    return PlanResponseFragment.PathIndices(
      lat = lat,
      lon = lon,
      socPerc = socPerc
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2,
      value: PlanResponseFragment.PathIndices) {
    writer.b1("lat")
    i6.b_2.b.b(writer, customScalarAdapters, value.lat)
    writer.b1("lon")
    i6.b_2.b.b(writer, customScalarAdapters, value.lon)
    writer.b1("socPerc")
    i6.b_2.b.b(writer, customScalarAdapters, value.socPerc)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "lon",
    "socPerc"
  )
}
