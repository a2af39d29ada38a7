/*
 * Converts the extended vehicle lookup result of VehicleRegistrationLookupQuery between JSON and
 * Kotlin. The four scalar fields and the options list are all optional, so fromJson never calls
 * missingField, and an empty object gives a lookup whose fields are all null. Options are handed
 * element by element to TypedFragmentAdapter in both directions.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.VehicleRegistrationLookupQuery

object VehicleInfoAdapter : Adapter<VehicleRegistrationLookupQuery.ExtendedVehicleLookup> {
  private val RESPONSE_FIELDS = listOf(
  "isElectric",
  "model",
  "make",
  "confidence",
  "options"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VehicleRegistrationLookupQuery.ExtendedVehicleLookup {
    var _isElectric: kotlin.Boolean? = null
    var _model: kotlin.String? = null
    var _make: kotlin.String? = null
    var _confidence: kotlin.String? = null
    var _options: List<VehicleRegistrationLookupQuery.Option>? = null
    // Branch numbers are positions in RESPONSE_FIELDS; keep them in step when editing that list.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _isElectric = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _confidence = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list() has no inner nullable(), so each option must be an object, while the outer
        // nullable() allows the whole array to be null; obj(true) buffers every option so
        // TypedFragmentAdapter can rewind it. For example [{...},{...}] yields a two-element list
        // of options.
        4 -> _options = TypedFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VehicleRegistrationLookupQuery.ExtendedVehicleLookup(
      isElectric = _isElectric,
      model = _model,
      make = _make,
      confidence = _confidence,
      options = _options
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VehicleRegistrationLookupQuery.ExtendedVehicleLookup,
  ) {
    writer.name("isElectric")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isElectric)
    writer.name("model")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("make")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
    writer.name("confidence")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.confidence)
    writer.name("options")
    // The same wrapper chain as in fromJson, so a null options value is written as an explicit
    // JSON null under the options key.
    TypedFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.options)
  }
}
