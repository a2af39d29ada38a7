/*
 * Handles the data object of the name-details mutation, delegating its nullable updateNameDetails
 * object to UpdateNameDetailsResultAdapter.
 */
package app.graphql.adapter

import app.graphql3.UpdateNameDetailsMutation.Data
import app.graphql3.UpdateNameDetailsMutation.UpdateNameDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateNameDetailsAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var updateNameDetails: UpdateNameDetails? = null
        // A missing or JSON null updateNameDetails leaves the field null. The inner adapter also
        // accepts a missing flag, so neither level calls missingField.
        while(reader.selectName(KEYS) == 0) {
            updateNameDetails = UpdateNameDetailsResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(updateNameDetails = updateNameDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The key is written on every call, as a JSON null when no result object is held.
        writer.name("updateNameDetails")
        UpdateNameDetailsResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateNameDetails)
    }

    private val KEYS: List<String> = listOf("updateNameDetails")
}
