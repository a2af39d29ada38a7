/*
 * Converts one VehicleRegistrationLookupQuery option, which carries a __typename plus the
 * VehicleType fragment read from the same JSON object. fromJson reads __typename first, then
 * rewinds and lets VehicleAdapter read the whole object again for the fragment; toJson writes
 * __typename and then VehicleAdapter's fields into the same object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.VehicleAdapter
import app.charging.graphql.VehicleType
import app.graphql3.VehicleRegistrationLookupQuery

object TypedFragmentAdapter : Adapter<VehicleRegistrationLookupQuery.Option> {
  private val RESPONSE_FIELDS = listOf(
  "__typename"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VehicleRegistrationLookupQuery.Option {
    var _typename: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The rewind works only on a reader that can replay the object, which VehicleInfoAdapter
    // provides by wrapping this adapter in obj(true).
    val _vehicleTypeFragment: VehicleType = VehicleAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required; without it missingField raises an error even though the fragment has
    // already parsed.
    return VehicleRegistrationLookupQuery.Option(
      __typename = _typename ?: missingField(reader, "__typename"),
      vehicleTypeFragment = _vehicleTypeFragment
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VehicleRegistrationLookupQuery.Option,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    VehicleAdapter.toJson(writer, customScalarAdapters, value.vehicleTypeFragment)
  }
}
