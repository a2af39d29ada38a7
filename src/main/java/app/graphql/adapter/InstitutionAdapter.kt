/*
 * Maps the operator object of ChargingLocationQuery to and from JSON. Only pk and __typename must
 * be present; the other scalar fields and the nested iacConfigOptions object may be missing or
 * null and then stay null. The nested object is delegated to PlugInSecondSettingsAdapter, wrapped
 * by obj() and nullable(), so that adapter only handles the inside of a non-null object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object InstitutionAdapter : Adapter<ChargingLocationQuery.Operator> {
  /**
   * Indexes 0 through 8 of this list match the when branches in fromJson, with "__typename" last
   * at index 8.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "pk",
      "name",
      "logoDark",
      "supportPhoneNumber",
      "supportEmail",
      "supportWebsite",
      "hasPartneredLocations",
      "iacConfigOptions",
      "__typename",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Operator {
    var pk: Int? = null
    var name: String? = null
    var logoDark: String? = null
    var supportPhoneNumber: String? = null
    var supportEmail: String? = null
    var supportWebsite: String? = null
    var hasPartneredLocations: Boolean? = null
    var iacConfigOptions: ChargingLocationQuery.IacConfigOptions? = null
    // Holds the "__typename" value; the variable name differs from the key, but the value is
    // passed on as __typename.
    var typenameProfileNode: String? = null

    // Unlisted keys never reach a branch. The loop stops on the first result outside 0..8, and a
    // key sent twice keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> supportPhoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> supportEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> supportWebsite = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> hasPartneredLocations = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj() supplies the object's braces and nullable() turns a JSON null into a null field,
        // so PlugInSecondSettingsAdapter only parses the body of an object that is present.
        7 -> iacConfigOptions = PlugInSecondSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> typenameProfileNode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only these two fields throw through missingField when absent. The fields from name through
    // iacConfigOptions default to null, so a response holding just pk and __typename still builds
    // an Operator.
    if (pk == null) {
      missingField(reader, "pk")
    }

    if (typenameProfileNode == null) {
      missingField(reader, "__typename")
    }

    return ChargingLocationQuery.Operator(
      pk = pk,
      name = name,
      logoDark = logoDark,
      supportPhoneNumber = supportPhoneNumber,
      supportEmail = supportEmail,
      supportWebsite = supportWebsite,
      hasPartneredLocations = hasPartneredLocations,
      iacConfigOptions = iacConfigOptions,
      __typename = typenameProfileNode,
    )
  }

  /**
   * Emits all nine keys in list order, inside an object the caller has already begun. Null
   * optional fields are written as JSON null rather than omitted.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationQuery.Operator,
  ) {
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("logoDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)

    writer.name("supportPhoneNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportPhoneNumber)

    writer.name("supportEmail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportEmail)

    writer.name("supportWebsite")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportWebsite)

    writer.name("hasPartneredLocations")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPartneredLocations)

    writer.name("iacConfigOptions")
    PlugInSecondSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.iacConfigOptions)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
