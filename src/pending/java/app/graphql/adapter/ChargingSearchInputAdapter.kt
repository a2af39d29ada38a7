package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import app.adapter.CoordinatesInputAdapter
import app.adapter.StringTokenAdapter
import app.graphql3.ChargingLocationsShortlistQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * Writes the shortlist query's search input. Only userCoordinates is required, and every filter is
 * omitted unless Present.
 */
object ChargingSearchInputAdapter {
    fun write(writer: JsonWriter, value: ChargingLocationsShortlistQuery, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
      writer.name("userCoordinates")
      // Has no nullable() wrapper, so userCoordinates must be a non-null object.
      CoordinatesInputAdapter.obj().toJson(writer, customScalarAdapters, value.userCoordinates)

      if (value.searchCoordinates is Optional.Present) {
        writer.name("searchCoordinates")
        // An absent searchCoordinates is left out entirely, while Present(null) sends an explicit
        // null.
        CoordinatesInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.searchCoordinates)
      }

      if (value.speedFilters is Optional.Present) {
        writer.name("speedFilters")
        StringTokenAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.speedFilters)
      }

      if (value.socketFilters is Optional.Present) {
        writer.name("socketFilters")
        // The list and its entries are both nullable, e.g. Present(listOf("Type2", null)) writes
        // ["Type2",null].
        NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.socketFilters)
      }

      if (value.networkFilters is Optional.Present) {
        writer.name("networkFilters")
        NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.networkFilters)
      }

      if (value.connectorCount is Optional.Present) {
        writer.name("connectorCount")
        IntAdapter.present().toJson(writer, customScalarAdapters, value.connectorCount)
      }

      if (value.excludeNonEjnLocations is Optional.Present) {
        writer.name("excludeNonEjnLocations")
        BooleanAdapter.present().toJson(writer, customScalarAdapters, value.excludeNonEjnLocations)
      }

      // minChargeSpeed and maxChargeSpeed are written independently. Nothing here requires min to
      // be at most max.
      if (value.minChargeSpeed is Optional.Present) {
        writer.name("minChargeSpeed")
        IntAdapter.present().toJson(writer, customScalarAdapters, value.minChargeSpeed)
      }

      if (value.maxChargeSpeed is Optional.Present) {
        writer.name("maxChargeSpeed")
        IntAdapter.present().toJson(writer, customScalarAdapters, value.maxChargeSpeed)
      }
    }
  }
