/*
 * Converts a ChargingLocationMetaData to and from Apollo JSON in both directions. toJson writes
 * ten named fields in a fixed order and hands each value to a scalar adapter or to a nested object
 * adapter: ChargingLocationAdapter2 for operator, and ReportEdgesAdapter for evses, which in turn
 * uses EvseEdgeAdapter. fromJson accepts fields in any order and keeps each one in a nullable
 * local. It builds the object only after the loop, so required fields are checked at the end. The
 * positions in RESPONSE_NAMES must match the branch numbers in fromJson.
 */
package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.Evses
import app.charging.graphql.ChargingLocationMetaData.Operator
import app.data.latlng.Coordinates
import app.data.latlng.latLngAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object ChargingLocationAdapter : Adapter<ChargingLocationMetaData> {

  /**
   * Writes only field names and values. The enclosing braces are left to the caller, which for
   * nested use is the obj() wrapper. Nullable fields are written as JSON null rather than left
   * out, so every one of the ten names appears on each write.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationMetaData
  ) {
    writer.name("address")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("chargingLocationPk")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
    writer.name("isEjnLocation")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEjnLocation)
    writer.name("coordinates")
    latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
    writer.name("distance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    writer.name("isFavourite")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
    writer.name("operator")
    // obj().nullable() writes a null operator as JSON null and wraps a present one in its own
    // object.
    ChargingLocationAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.operator)
    writer.name("evses")
    ReportEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.evses)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  /**
   * Every local starts as null, so after the loop a null means the field never arrived, or arrived
   * as null for the nullable fields. If a name repeats, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData {
    var address: String? = null
    var city: String? = null
    var chargingLocationPk: String? = null
    var isEjnLocation: Boolean? = null
    var coordinates: Coordinates? = null
    var distance: Double? = null
    var isFavourite: Boolean? = null
    var operator: Operator? = null
    var evses: Evses? = null
    var typename: String? = null
    while (true) {
      // selectName gives the position of the current name within RESPONSE_NAMES, so 3 means
      // isEjnLocation. Any result with no branch ends the loop.
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isEjnLocation = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> coordinates = latLngAdapter.fromJson(reader, customScalarAdapters)
        5 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> operator = ChargingLocationAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> evses = ReportEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // chargingLocationPk, isEjnLocation, coordinates and __typename are required: if any of them
    // was not read, missingField throws instead of returning. The other six may stay null. For
    // example, a response holding only chargingLocationPk, isEjnLocation and coordinates fails on
    // __typename.
    @Suppress("UNCHECKED_CAST")
    return ChargingLocationMetaData(
      address = address,
      city = city,
      chargingLocationPk = chargingLocationPk
          ?: missingField(reader, "chargingLocationPk"),
      isEjnLocation = isEjnLocation ?: missingField(reader, "isEjnLocation"),
      coordinates = coordinates ?: missingField(reader, "coordinates"),
      distance = distance,
      isFavourite = isFavourite,
      operator = operator,
      evses = evses,
      __typename = typename ?: missingField(reader, "__typename")
    )
  }

  /**
   * Order matters here because each position is a branch number in fromJson. Inserting a name
   * means renumbering every branch after it.
   */
  private val RESPONSE_NAMES = listOf(
    "address",
    "city",
    "chargingLocationPk",
    "isEjnLocation",
    "coordinates",
    "distance",
    "isFavourite",
    "operator",
    "evses",
    "__typename"
  )
}
