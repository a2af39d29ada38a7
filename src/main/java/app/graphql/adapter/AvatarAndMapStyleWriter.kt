/*
 * Serializes the two optional variables of the customisation mutation into an already-open JSON
 * writer. A name and value pair is written only for a variable wrapped in Optional.Present, so an
 * absent variable is left out while an explicit null is still written.
 */
package app.graphql.adapter

import app.graphql3.UpdateCustomisationOptionsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

object AvatarAndMapStyleWriter {

    fun write(writer: JsonWriter, value: UpdateCustomisationOptionsMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Absent skips the key entirely. present() unwraps Present before the nullable string
        // adapter writes the inner value, which may itself be null.
        if (value.avatar is Optional.Present) {
            writer.name("avatar")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.avatar)
        }
        if (value.mapStyle is Optional.Present) {
            writer.name("mapStyle")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mapStyle)
        }
    }
}
