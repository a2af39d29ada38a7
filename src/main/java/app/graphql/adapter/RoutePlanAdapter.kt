/*
 * Maps a saved route plan between JSON and GetSavedRoutesQuery.Node. fromJson reads up to nine
 * fields in any order into local variables and then builds the node, requiring only planUuid;
 * every other field, including the waypoint list and the vehicle, may be null or absent. toJson
 * writes all nine keys in a fixed order, writing nulls explicitly. The vehicle is delegated to
 * TypenameFragmentAdapter through a buffered object wrapper.
 */
package app.graphql.adapter

import app.graphql3.GetSavedRoutesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RoutePlanAdapter: Adapter<GetSavedRoutesQuery.Node> {

  /**
   * Positions in this list are the branch numbers in fromJson, so reordering the keys means
   * renumbering the branches too.
   */
  private val RESPONSE_KEYS =
      listOf("planUuid", "waypointNames", "initialSocPerc", "arrivalSocPerc",
      "totalDriveDuration", "totalDriveDistance", "excludeNonEjnLocations", "allowToll", "vehicle")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetSavedRoutesQuery.Node {
    var planUuid: String? =
        null
    var waypointNames: List<String>? = null
    var initialSocPerc: Int? = null
    var arrivalSocPerc: Int? = null
    var totalDriveDuration: Int? = null
    var totalDriveDistance: Double? = null
    // The local name differs from the key excludeNonEjnLocations; its value is stored as
    // excludeNonEjnLocations when the node is built.
    var excludeNonNetworkLocations: Boolean? = null
    var allowToll: Boolean? = null
    var vehicle: GetSavedRoutesQuery.Vehicle? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> planUuid = StringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its elements go through StringAdapter directly, so
        // every name in a present list is a non-null string.
        1 -> waypointNames = StringAdapter.list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> initialSocPerc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> arrivalSocPerc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> totalDriveDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> totalDriveDistance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> excludeNonNetworkLocations = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        7 -> allowToll = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The vehicle is buffered with true.obj(), which allows the reader to be rewound while it
        // is parsed.
        8 -> vehicle = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only planUuid is checked; a response without it raises missingField, while every other
    // unseen field stays null.
    return GetSavedRoutesQuery.Node(
        planUuid = planUuid ?: missingField(reader, "planUuid"),
        waypointNames = waypointNames,
        initialSocPerc = initialSocPerc,
        arrivalSocPerc = arrivalSocPerc,
        totalDriveDuration = totalDriveDuration,
        totalDriveDistance = totalDriveDistance,
        excludeNonEjnLocations = excludeNonNetworkLocations,
        allowToll = allowToll,
        vehicle = vehicle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSavedRoutesQuery.Node
  ) {
    // Fields are written in the same order as RESPONSE_KEYS, and each nullable field is written as
    // a JSON null rather than left out.
    writer.name("planUuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.planUuid)

    writer.name("waypointNames")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.waypointNames)

    writer.name("initialSocPerc")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.initialSocPerc)

    writer.name("arrivalSocPerc")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.arrivalSocPerc)

    writer.name("totalDriveDuration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDriveDuration)

    writer.name("totalDriveDistance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalDriveDistance)

    // Reads value.excludeNonEjnLocations, the property that fromJson filled from the
    // excludeNonNetworkLocations local.
    writer.name("excludeNonEjnLocations")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.excludeNonEjnLocations)

    writer.name("allowToll")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowToll)

    writer.name("vehicle")
    TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicle)
  }
}
