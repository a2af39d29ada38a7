package app.charging.graphql

/**
 * @see VehicleType
 */
object VehicleAdapter : i6.a_2<VehicleType> {
  /**
   * Position in this list is the index the when in a maps to a field, so 0 is availabilityDateFrom
   * and 15 is isHybrid; reordering or inserting a name shifts every branch after it.
   */
  private val fieldNames = listOf(
    "availabilityDateFrom",
    "availabilityDateTo",
    "vehicleMake",
    "vehicleModelVersion",
    "vehicleModel",
    "octoEvDbId",
    "rangeReal",
    "rangeRealMiles",
    "batteryCapacityFull",
    "batteryCapacityUseable",
    "chargePlug",
    "fastchargePlug",
    "chargeStandardPower",
    "fastchargePowerMax",
    "pk",
    "isHybrid"
  )

  /**
   * Each index assigns only its own variable, so a key reported twice keeps the last value read.
   */
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): VehicleType {
    var availabilityDateFrom: String? = null
    var availabilityDateTo: String? = null
    var vehicleMake: String? = null
    var vehicleModelVersion: String? = null
    var vehicleModel: String? = null
    var octoEvDbId: Int? = null
    var rangeReal: Int? = null
    var rangeRealMiles: Int? = null
    var batteryCapacityFull: Double? = null
    var batteryCapacityUseable: Double? = null
    var chargePlug: String? = null
    var fastchargePlug: String? = null
    var chargeStandardPower: Double? = null
    var fastchargePowerMax: Int? = null
    var pk: Int? = null
    var isHybrid: Boolean? = null
    while (true) {
      // Any index outside 0..15 leaves the loop; a field never matched keeps its null from above.
      when (reader.x2(fieldNames)) {
        0 -> availabilityDateFrom = i6.b_2.i.a(reader, customScalarAdapters)

        1 -> availabilityDateTo = i6.b_2.i.a(reader, customScalarAdapters)

        2 -> vehicleMake = i6.b_2.a.a(reader, customScalarAdapters)

        3 -> vehicleModelVersion = i6.b_2.i.a(reader, customScalarAdapters)

        4 -> vehicleModel = i6.b_2.a.a(reader, customScalarAdapters)

        5 -> octoEvDbId = i6.b_2.b.a(reader, customScalarAdapters)

        6 -> rangeReal = i6.b_2.b.a(reader, customScalarAdapters)

        // rangeRealMiles is read with i6.b_2.k while rangeReal uses i6.b_2.b, and only rangeReal
        // is null-checked after the loop.
        7 -> rangeRealMiles = i6.b_2.k.a(reader, customScalarAdapters)

        8 -> batteryCapacityFull = i6.b_2.c.a(reader, customScalarAdapters)

        9 -> batteryCapacityUseable = i6.b_2.c.a(reader, customScalarAdapters)

        10 -> chargePlug = i6.b_2.a.a(reader, customScalarAdapters)

        11 -> fastchargePlug = i6.b_2.i.a(reader, customScalarAdapters)

        12 -> chargeStandardPower = i6.b_2.c.a(reader, customScalarAdapters)

        13 -> fastchargePowerMax = i6.b_2.k.a(reader, customScalarAdapters)

        14 -> pk = i6.b_2.k.a(reader, customScalarAdapters)

        15 -> isHybrid = i6.b_2.f.a(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only the nine fields read with a, b, c or f are passed to i6.f_2.a when null; the seven read
    // with i or k reach VehicleType unchecked.
    if (vehicleMake == null) {
      i6.f_2.a(reader, "vehicleMake")
    }
    if (vehicleModel == null) {
      i6.f_2.a(reader, "vehicleModel")
    }
    if (octoEvDbId == null) {
      i6.f_2.a(reader, "octoEvDbId")
    }
    if (rangeReal == null) {
      i6.f_2.a(reader, "rangeReal")
    }
    if (batteryCapacityFull == null) {
      i6.f_2.a(reader, "batteryCapacityFull")
    }
    if (batteryCapacityUseable == null) {
      i6.f_2.a(reader, "batteryCapacityUseable")
    }
    if (chargePlug == null) {
      i6.f_2.a(reader, "chargePlug")
    }
    if (chargeStandardPower == null) {
      i6.f_2.a(reader, "chargeStandardPower")
    }
    if (isHybrid == null) {
      i6.f_2.a(reader, "isHybrid")
    }
    return VehicleType(
      availabilityDateFrom = availabilityDateFrom,
      availabilityDateTo = availabilityDateTo,
      vehicleMake = vehicleMake,
      vehicleModelVersion = vehicleModelVersion,
      vehicleModel = vehicleModel,
      octoEvDbId = octoEvDbId,
      rangeReal = rangeReal,
      rangeRealMiles = rangeRealMiles,
      batteryCapacityFull = batteryCapacityFull,
      batteryCapacityUseable = batteryCapacityUseable,
      chargePlug = chargePlug,
      fastchargePlug = fastchargePlug,
      chargeStandardPower = chargeStandardPower,
      fastchargePowerMax = fastchargePowerMax,
      pk = pk,
      isHybrid = isHybrid
    )
  }

  /**
   * Writes all sixteen keys in fieldNames order, null values included; each field uses the same
   * i6.b_2 member as in a, so a change on one side needs the matching change on the other.
   */
  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: VehicleType) {
    writer.b1("availabilityDateFrom")
    i6.b_2.i.b(writer, customScalarAdapters, value.availabilityDateFrom)

    writer.b1("availabilityDateTo")
    i6.b_2.i.b(writer, customScalarAdapters, value.availabilityDateTo)

    writer.b1("vehicleMake")
    i6.b_2.a.b(writer, customScalarAdapters, value.vehicleMake)

    writer.b1("vehicleModelVersion")
    i6.b_2.i.b(writer, customScalarAdapters, value.vehicleModelVersion)

    writer.b1("vehicleModel")
    i6.b_2.a.b(writer, customScalarAdapters, value.vehicleModel)

    writer.b1("octoEvDbId")
    i6.b_2.b.b(writer, customScalarAdapters, value.octoEvDbId)

    writer.b1("rangeReal")
    i6.b_2.b.b(writer, customScalarAdapters, value.rangeReal)

    writer.b1("rangeRealMiles")
    i6.b_2.k.b(writer, customScalarAdapters, value.rangeRealMiles)

    writer.b1("batteryCapacityFull")
    i6.b_2.c.b(writer, customScalarAdapters, value.batteryCapacityFull)

    writer.b1("batteryCapacityUseable")
    i6.b_2.c.b(writer, customScalarAdapters, value.batteryCapacityUseable)

    writer.b1("chargePlug")
    i6.b_2.a.b(writer, customScalarAdapters, value.chargePlug)

    writer.b1("fastchargePlug")
    i6.b_2.i.b(writer, customScalarAdapters, value.fastchargePlug)

    writer.b1("chargeStandardPower")
    i6.b_2.c.b(writer, customScalarAdapters, value.chargeStandardPower)

    writer.b1("fastchargePowerMax")
    i6.b_2.k.b(writer, customScalarAdapters, value.fastchargePowerMax)

    writer.b1("pk")
    i6.b_2.k.b(writer, customScalarAdapters, value.pk)

    writer.b1("isHybrid")
    i6.b_2.f.b(writer, customScalarAdapters, value.isHybrid)
  }
}
