package app.charging.graphql

/**
 * Reads and writes Charger. networkName and locationid are required, and the two location IDs are
 * optional.
 */
object ChargerAdapter : i6.a_2<PlanResponseFragment.Charger> {
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PlanResponseFragment.Charger {
    var ejnChargingLocationId: String? = null
    var ecoChargingLocationId: String? = null
    var networkName: String? = null
    var locationid: String? = null
    while (true) {
      // Branch numbers match positions in RESPONSE_NAMES, so reorder the list and the branches
      // together. Any other result ends the loop.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> {
          ejnChargingLocationId = i6.b_2.i.a(reader, customScalarAdapters)
        }
        1 -> {
          ecoChargingLocationId = i6.b_2.i.a(reader, customScalarAdapters)
        }
        2 -> {
          networkName = i6.b_2.a.a(reader, customScalarAdapters)
        }
        3 -> {
          locationid = i6.b_2.a.a(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The required fields are checked one by one under their own names, in list order, before
    // Charger is built.
    if (networkName == null) {
      i6.f_2.a(reader, "networkName")
    }
    if (locationid == null) {
      i6.f_2.a(reader, "locationid")
    }
    return PlanResponseFragment.Charger(
      ejnChargingLocationId = ejnChargingLocationId,
      ecoChargingLocationId = ecoChargingLocationId,
      networkName = networkName,
      locationid = locationid
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2,
      value: PlanResponseFragment.Charger) {
    writer.b1("ejnChargingLocationId")
    i6.b_2.i.b(writer, customScalarAdapters, value.ejnChargingLocationId)
    writer.b1("ecoChargingLocationId")
    i6.b_2.i.b(writer, customScalarAdapters, value.ecoChargingLocationId)
    writer.b1("networkName")
    i6.b_2.a.b(writer, customScalarAdapters, value.networkName)
    writer.b1("locationid")
    i6.b_2.a.b(writer, customScalarAdapters, value.locationid)
  }

  /**
   * "locationid" is all lowercase, and the writer keys use the same spelling, so the two must
   * change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "ejnChargingLocationId",
    "ecoChargingLocationId",
    "networkName",
    "locationid"
  )
}
