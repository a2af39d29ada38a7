/*
 * Writes the variables of VehicleRegistrationLookupQuery. regNumber is always written;
 * useHeuristics is written only when it was explicitly given.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.optional
import app.graphql3.VehicleRegistrationLookupQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

object VehicleLookupInputAdapter {
  fun write(
    writer: JsonWriter,
    value: VehicleRegistrationLookupQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("regNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.regNumber)

    // Optional.Absent leaves the key out of the request. present() unwraps the Present value,
    // which BooleanAdapter then writes as a non-null Boolean.
    if (value.useHeuristics is Optional.Present) {
      writer.name("useHeuristics")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.useHeuristics)
    }
  }
}
