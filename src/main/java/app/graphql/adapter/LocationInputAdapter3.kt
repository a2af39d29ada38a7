/*
 * Writes the variables of the charging-location live data query: locationId always, then
 * userCoordinates only when it is set. Keys go into an object the caller has already opened, and
 * CoordinatesInputAdapter produces the nested coordinates object through obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.adapter.CoordinatesInputAdapter
import app.graphql3.ChargingLocationLiveDataQuery

object LocationInputAdapter3 {
    fun write(
        writer: JsonWriter,
        value: ChargingLocationLiveDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        includeDefaults: Boolean,
    ) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
        // userCoordinates is written only when it is an Optional.Present; otherwise its key is left out
        // entirely.
        value.userCoordinates.let { out ->
            if (out is Optional.Present) {
                writer.name("userCoordinates")
                // present() unwraps the Optional.Present to its coordinates, and obj() then writes
                // them as a nested object.
                CoordinatesInputAdapter.obj().present().toJson(writer, customScalarAdapters, out)
            }
        }
    }
}
