package app.graphql.adapter

import app.charging.graphql.VehicleAdapter
import app.charging.graphql.VehicleTypeFragment
import app.graphql3.VehicleRegistrationLookupQuery

/**
 * One entry of the options list. __typename is read directly, and all other fields come from
 * VehicleTypeFragment through VehicleAdapter on the same object.
 */
object TypedFragmentAdapter : i6.a_2<VehicleRegistrationLookupQuery.VehicleOption> {
  private val RESPONSE_FIELDS = listOf(
  "__typename"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      VehicleRegistrationLookupQuery.VehicleOption {
    var _typename: kotlin.String? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _typename = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Read the same object again for the fragment fields
    reader.y()
    val _vehicleTypeFragment: VehicleTypeFragment = VehicleAdapter.fromJson(reader, customScalarAdapters)
    return VehicleRegistrationLookupQuery.VehicleOption(
      typename = _typename ?: i6.f_2.a(reader, "__typename"),
      vehicleTypeFragment = _vehicleTypeFragment
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: VehicleRegistrationLookupQuery.VehicleOption,
  ) {
    writer.b1("__typename")
    i6.b_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's keys follow __typename in the same object, mirroring the read order.
    VehicleAdapter.toJson(writer, customScalarAdapters, value.vehicleTypeFragment)
  }
}
