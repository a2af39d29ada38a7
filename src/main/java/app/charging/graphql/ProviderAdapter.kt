/*
 * Reads and writes an operator JSON object as SessionFragment.Operator. fromJson fills nine locals
 * by selectName index, hands the nested iacConfigOptions object to PlugInTimeoutAdapter, then
 * builds the result; toJson writes the same nine pairs back. Only pk and __typename are required,
 * and the other seven may be absent or null. Both methods expect to be positioned inside an object
 * that is already open.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProviderAdapter : Adapter<SessionFragment.Operator> {
  /**
   * These indices drive fromJson's branches: 0 is name, 7 is pk and 8 is __typename. The list and
   * the branches must change together.
   */
  private val FIELD_NAMES = listOf(
      "name",
      "logoDark",
      "supportPhoneNumber",
      "supportEmail",
      "supportWebsite",
      "isGreenEnergy",
      "iacConfigOptions",
      "pk",
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SessionFragment.Operator = reader.run {
    var name: String? = null
    var logoDark: String? = null
    var supportPhoneNumber: String? = null
    var supportEmail: String? = null
    var supportWebsite: String? = null
    var isGreenEnergy: Boolean? = null
    var iacConfigOptions: SessionFragment.IacConfigOptions? = null
    var pk: Int? = null
    var __typename: String? = null
    // The loop ends on any selectName result outside 0 to 8. A field seen twice keeps its last
    // value.
    while(true) {
      when (selectName(FIELD_NAMES)) {
        0 -> name = NullableStringAdapter.fromJson(this, customScalarAdapters)
        1 -> logoDark = NullableStringAdapter.fromJson(this, customScalarAdapters)
        2 -> supportPhoneNumber = NullableStringAdapter.fromJson(this, customScalarAdapters)
        3 -> supportEmail = NullableStringAdapter.fromJson(this, customScalarAdapters)
        4 -> supportWebsite = NullableStringAdapter.fromJson(this, customScalarAdapters)
        5 -> isGreenEnergy = NullableBooleanAdapter.fromJson(this, customScalarAdapters)
        // obj() reads the options as a whole nested object, and nullable() passes a JSON null
        // through as null, so missing options are accepted.
        6 -> iacConfigOptions = PlugInTimeoutAdapter.obj().nullable().fromJson(this,
            customScalarAdapters)
        7 -> pk = IntAdapter.fromJson(this, customScalarAdapters)
        8 -> __typename = StringAdapter.fromJson(this, customScalarAdapters)
        else -> break
      }
    }
    // The seven nullable fields pass through unchanged, so an absent field and an explicit null
    // both give null. Only pk and __typename make missingField throw when left null.
    SessionFragment.Operator(
        name = name,
        logoDark = logoDark,
        supportPhoneNumber = supportPhoneNumber,
        supportEmail = supportEmail,
        supportWebsite = supportWebsite,
        isGreenEnergy = isGreenEnergy,
        iacConfigOptions = iacConfigOptions,
        pk = pk ?: missingField(reader, "pk"),
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  /**
   * Nullable fields are written even when null, as explicit JSON nulls, so the output always lists
   * all nine names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SessionFragment.Operator) {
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
    writer.name("isGreenEnergy")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGreenEnergy)
    writer.name("iacConfigOptions")
    PlugInTimeoutAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.iacConfigOptions)
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
