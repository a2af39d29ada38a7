/*
 * Maps one route step's JSON members to and from PlanResponseFragment.Step, and RouteAdapter
 * applies it to each element of a route's steps list. fromJson assigns thirteen members by their
 * index in STEP_FIELDS and checks the seven required ones in a fixed order. It then passes all
 * thirteen to the Step constructor. writeStep emits the same names in the same order. Charger data
 * goes through ChargerAdapter wrapped in obj() and nullable().
 */
package app.charging.graphql



import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object StepAdapter : Adapter<PlanResponseFragment.Step> {
  /**
   * fromJson's branch numbers are positions in this list, from driveDist at 0 to charger at 12, so
   * inserting or moving a name shifts every later branch.
   */
  private val STEP_FIELDS = listOf(
    "driveDist",
    "driveDuration",
    "chargeDuration",
    "departurePerc",
    "arrivalPerc",
    "name",
    "path",
    "lat",
    "lon",
    "isCharger",
    "isWaypoint",
    "waypointIdx",
    "charger",
  )

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Step,
  ) {
    writeStep(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlanResponseFragment.Step {
    var driveDist: Int? = null
    var driveDuration: Int? = null
    var chargeDuration: Int? = null
    var departurePerc: Int? = null
    var arrivalPerc: Int? = null
    var name: String? = null
    var path: List<Any>? = null
    var lat: Double? = null
    var lon: Double? = null
    var isCharger: Boolean? = null
    var isWaypoint: Boolean? = null
    var waypointIdx: Int? = null
    var charger: PlanResponseFragment.Charger? = null
    // A name read twice keeps its later value; any selectName result outside 0 to 12 ends the
    // loop.
    while (true) {
      when (reader.selectName(STEP_FIELDS)) {
        // driveDist, driveDuration and chargeDuration use NullableIntAdapter and are not checked
        // afterwards, so a step may omit them or send null and still parse.
        0 -> driveDist = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> driveDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> chargeDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // departurePerc and arrivalPerc use the non-null IntAdapter and are required by the checks
        // below.
        3 -> departurePerc = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> arrivalPerc = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // path is read as a list of AnyAdapter values (each inner list whole), and writeStep builds the identical
        // chain. Changing one chain without the other makes reading and writing disagree.
        6 -> path = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        7 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
        8 -> lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> isCharger = BooleanAdapter.fromJson(reader, customScalarAdapters)
        10 -> isWaypoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // waypointIdx is optional even though isWaypoint is required; nothing here ties the two
        // together.
        11 -> waypointIdx = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        12 -> charger = ChargerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this order and missingField throws at the first gap, so a step that sends
    // only name, lat and lon fails as missing departurePerc. The six unchecked members, such as
    // path, charger and waypointIdx, stay null when absent.
    if (departurePerc == null) {
      missingField(reader, "departurePerc")
    }
    if (arrivalPerc == null) {
      missingField(reader, "arrivalPerc")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (lat == null) {
      missingField(reader, "lat")
    }
    if (lon == null) {
      missingField(reader, "lon")
    }
    if (isCharger == null) {
      missingField(reader, "isCharger")
    }
    if (isWaypoint == null) {
      missingField(reader, "isWaypoint")
    }
    // The arguments are positional, so their order must match the Step constructor. A swap between
    // two Int members such as departurePerc and arrivalPerc would still compile.
    return PlanResponseFragment.Step(
      driveDist,
      driveDuration,
      chargeDuration,
      departurePerc,
      arrivalPerc,
      name,
      path,
      lat,
      lon,
      isCharger,
      isWaypoint,
      waypointIdx,
      charger,
    )
  }

  /**
   * Writes all thirteen names on every call and sends null for absent optional members instead of
   * skipping the name, so fromJson can read the output back into the same values.
   */
  fun writeStep(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Step,
  ) {
    writer.name("driveDist")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.driveDist)
    writer.name("driveDuration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.driveDuration)
    writer.name("chargeDuration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.chargeDuration)
    writer.name("departurePerc")
    IntAdapter.toJson(writer, customScalarAdapters, value.departurePerc)
    writer.name("arrivalPerc")
    IntAdapter.toJson(writer, customScalarAdapters, value.arrivalPerc)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("path")
    AnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.path)
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lon")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    writer.name("isCharger")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharger)
    writer.name("isWaypoint")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isWaypoint)
    writer.name("waypointIdx")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.waypointIdx)
    writer.name("charger")
    ChargerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.charger)
  }
}
