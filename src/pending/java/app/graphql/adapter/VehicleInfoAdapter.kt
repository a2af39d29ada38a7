package app.graphql.adapter

import app.graphql3.VehicleRegistrationLookupQuery

/**
 * Converts ExtendedVehicleLookup in both directions. Every field is nullable, so a field missing
 * from the response is simply left null.
 */
object VehicleInfoAdapter : i6.a_2<VehicleRegistrationLookupQuery.ExtendedVehicleLookup> {
  private val RESPONSE_FIELDS = listOf(
  "isElectric",
  "model",
  "make",
  "confidence",
  "options"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      VehicleRegistrationLookupQuery.ExtendedVehicleLookup {
    var _isElectric: kotlin.Boolean? = null
    var _model: kotlin.String? = null
    var _make: kotlin.String? = null
    var _confidence: kotlin.String? = null
    var _options: List<VehicleRegistrationLookupQuery.VehicleOption?>? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_FIELDS, and any other result ends the loop. The
      // list and the branches must change together.
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _isElectric = i6.b_2.l.a(reader, customScalarAdapters)
        1 -> _model = i6.b_2.i.a(reader, customScalarAdapters)
        2 -> _make = i6.b_2.i.a(reader, customScalarAdapters)
        3 -> _confidence = i6.b_2.i.a(reader, customScalarAdapters)
        4 -> _options = i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(TypedFragmentAdapter, true)))).a(reader, customScalarAdapters)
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

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: VehicleRegistrationLookupQuery.ExtendedVehicleLookup,
  ) {
    writer.b1("isElectric")
    i6.b_2.l.b(writer, customScalarAdapters, value.isElectric)
    writer.b1("model")
    i6.b_2.i.b(writer, customScalarAdapters, value.model)
    writer.b1("make")
    i6.b_2.i.b(writer, customScalarAdapters, value.make)
    writer.b1("confidence")
    i6.b_2.i.b(writer, customScalarAdapters, value.confidence)
    writer.b1("options")
    // This must stay the same adapter chain as the options branch in a, so written output has the
    // shape a reads.
    i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.c(TypedFragmentAdapter, true)))).b(writer, customScalarAdapters, value.options)
  }
}
