package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
/**
 * @see VehicleType
 */
object VehicleAdapter : Adapter<VehicleType> {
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
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleType {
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
      when (reader.selectName(fieldNames)) {
        0 -> availabilityDateFrom = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> availabilityDateTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> vehicleMake = StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> vehicleModelVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        4 -> vehicleModel = StringAdapter.fromJson(reader, customScalarAdapters)

        5 -> octoEvDbId = IntAdapter.fromJson(reader, customScalarAdapters)

        6 -> rangeReal = IntAdapter.fromJson(reader, customScalarAdapters)

        // rangeRealMiles is read with NullableIntAdapter while rangeReal uses IntAdapter, and only rangeReal
        // is null-checked after the loop.
        7 -> rangeRealMiles = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        8 -> batteryCapacityFull = DoubleAdapter.fromJson(reader, customScalarAdapters)

        9 -> batteryCapacityUseable = DoubleAdapter.fromJson(reader, customScalarAdapters)

        10 -> chargePlug = StringAdapter.fromJson(reader, customScalarAdapters)

        11 -> fastchargePlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        12 -> chargeStandardPower = DoubleAdapter.fromJson(reader, customScalarAdapters)

        13 -> fastchargePowerMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        14 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        15 -> isHybrid = BooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only the nine fields read with a, b, c or f are passed to i6.f_2.a when null; the seven read
    // with i or k reach VehicleType unchecked.
    if (vehicleMake == null) {
      missingField(reader, "vehicleMake")
    }
    if (vehicleModel == null) {
      missingField(reader, "vehicleModel")
    }
    if (octoEvDbId == null) {
      missingField(reader, "octoEvDbId")
    }
    if (rangeReal == null) {
      missingField(reader, "rangeReal")
    }
    if (batteryCapacityFull == null) {
      missingField(reader, "batteryCapacityFull")
    }
    if (batteryCapacityUseable == null) {
      missingField(reader, "batteryCapacityUseable")
    }
    if (chargePlug == null) {
      missingField(reader, "chargePlug")
    }
    if (chargeStandardPower == null) {
      missingField(reader, "chargeStandardPower")
    }
    if (isHybrid == null) {
      missingField(reader, "isHybrid")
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
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleType) {
    writer.name("availabilityDateFrom")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityDateFrom)

    writer.name("availabilityDateTo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityDateTo)

    writer.name("vehicleMake")
    StringAdapter.toJson(writer, customScalarAdapters, value.vehicleMake)

    writer.name("vehicleModelVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.vehicleModelVersion)

    writer.name("vehicleModel")
    StringAdapter.toJson(writer, customScalarAdapters, value.vehicleModel)

    writer.name("octoEvDbId")
    IntAdapter.toJson(writer, customScalarAdapters, value.octoEvDbId)

    writer.name("rangeReal")
    IntAdapter.toJson(writer, customScalarAdapters, value.rangeReal)

    writer.name("rangeRealMiles")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.rangeRealMiles)

    writer.name("batteryCapacityFull")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.batteryCapacityFull)

    writer.name("batteryCapacityUseable")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.batteryCapacityUseable)

    writer.name("chargePlug")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargePlug)

    writer.name("fastchargePlug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fastchargePlug)

    writer.name("chargeStandardPower")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.chargeStandardPower)

    writer.name("fastchargePowerMax")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.fastchargePowerMax)

    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("isHybrid")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHybrid)
  }
}
