package app.charging.graphql

import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object StepAdapter : a_2<PlanResponseFragment.Step> {
  /**
   * A name's position here is the index matched in the branches below and also the order writeStep
   * emits. For example, charger is index 12, so adding a name before it renumbers the branches
   * from that point on.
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

  override fun b(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Step,
  ) {
    writeStep(writer, customScalarAdapters, value)
  }

  override fun a(
    reader: f_2,
    customScalarAdapters: z_2,
  ): PlanResponseFragment.Step {
    var driveDist: Int? = null
    var driveDuration: Int? = null
    var chargeDuration: Int? = null
    var departurePerc: Int? = null
    var arrivalPerc: Int? = null
    var name: String? = null
    var path: List<List<Any?>?>? = null
    var lat: Double? = null
    var lon: Double? = null
    var isCharger: Boolean? = null
    var isWaypoint: Boolean? = null
    var waypointIdx: Int? = null
    var charger: PlanResponseFragment.Charger? = null
    // Any index past 12 ends the loop. A name that repeats overwrites its earlier value.
    while (true) {
      when (reader.x2(STEP_FIELDS)) {
        0 -> driveDist = b_2.k.a(reader, customScalarAdapters)
        1 -> driveDuration = b_2.k.a(reader, customScalarAdapters)
        2 -> chargeDuration = b_2.k.a(reader, customScalarAdapters)
        3 -> departurePerc = b_2.b.a(reader, customScalarAdapters)
        4 -> arrivalPerc = b_2.b.a(reader, customScalarAdapters)
        5 -> name = b_2.a.a(reader, customScalarAdapters)
        // path is read through a nested chain of b_2 wrappers, and writeStep builds the identical
        // chain. Changing one chain without the other makes reading and writing disagree.
        6 -> path = b_2.b(b_2.a(b_2.b(b_2.a(b_2.m)))).a(reader, customScalarAdapters)
        7 -> lat = b_2.c.a(reader, customScalarAdapters)
        8 -> lon = b_2.c.a(reader, customScalarAdapters)
        9 -> isCharger = b_2.f.a(reader, customScalarAdapters)
        10 -> isWaypoint = b_2.f.a(reader, customScalarAdapters)
        11 -> waypointIdx = b_2.k.a(reader, customScalarAdapters)
        12 -> charger = b_2.b(b_2.d(ChargerAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Seven fields are checked: departurePerc, arrivalPerc, name, lat, lon, isCharger and
    // isWaypoint. driveDist, driveDuration, chargeDuration, path, waypointIdx and charger are not
    // checked, so they may be null in the result.
    if (departurePerc == null) {
      i6.f_2.a(reader, "departurePerc")
    }
    if (arrivalPerc == null) {
      i6.f_2.a(reader, "arrivalPerc")
    }
    if (name == null) {
      i6.f_2.a(reader, "name")
    }
    if (lat == null) {
      i6.f_2.a(reader, "lat")
    }
    if (lon == null) {
      i6.f_2.a(reader, "lon")
    }
    if (isCharger == null) {
      i6.f_2.a(reader, "isCharger")
    }
    if (isWaypoint == null) {
      i6.f_2.a(reader, "isWaypoint")
    }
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
   * Every name is written whatever its value, in STEP_FIELDS order.
   */
  fun writeStep(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Step,
  ) {
    writer.b1("driveDist")
    b_2.k.b(writer, customScalarAdapters, value.driveDist)
    writer.b1("driveDuration")
    b_2.k.b(writer, customScalarAdapters, value.driveDuration)
    writer.b1("chargeDuration")
    b_2.k.b(writer, customScalarAdapters, value.chargeDuration)
    writer.b1("departurePerc")
    b_2.b.b(writer, customScalarAdapters, value.departurePerc)
    writer.b1("arrivalPerc")
    b_2.b.b(writer, customScalarAdapters, value.arrivalPerc)
    writer.b1("name")
    b_2.a.b(writer, customScalarAdapters, value.name)
    writer.b1("path")
    b_2.b(b_2.a(b_2.b(b_2.a(b_2.m)))).b(writer, customScalarAdapters, value.path)
    writer.b1("lat")
    b_2.c.b(writer, customScalarAdapters, value.lat)
    writer.b1("lon")
    b_2.c.b(writer, customScalarAdapters, value.lon)
    writer.b1("isCharger")
    b_2.f.b(writer, customScalarAdapters, value.isCharger)
    writer.b1("isWaypoint")
    b_2.f.b(writer, customScalarAdapters, value.isWaypoint)
    writer.b1("waypointIdx")
    b_2.k.b(writer, customScalarAdapters, value.waypointIdx)
    writer.b1("charger")
    b_2.b(b_2.d(ChargerAdapter, false)).b(writer, customScalarAdapters, value.charger)
  }
}
