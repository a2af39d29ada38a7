/*
 * Writes the add-vehicle mutation's variables into a JSON object the caller has already opened.
 * The integer octoEvDbId is written on every call. regNumber and name are written only when they
 * are Optional.Present, so an Absent value leaves its key out rather than sending null.
 */
package app.graphql.adapter

import app.graphql3.AddUserVehicleMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

// Writes the mutation's variables; optional ones only when present
internal object AddUserVehicleInputAdapter {

    fun toJson(
        writer: JsonWriter,
        value: AddUserVehicleMutation,
        customScalarAdapters: CustomScalarAdapters,
        emitDefaults: Boolean
    ) {
        writer.name("octoEvDbId")
        IntAdapter.toJson(writer, customScalarAdapters, value.octoEvDbId)

        // A Present wrapper can still hold null, and present() then writes an explicit JSON null
        // for regNumber instead of omitting it.
        if (value.regNumber is Optional.Present) {
            writer.name("regNumber")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.regNumber)
        }

        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
        }
    }
}
