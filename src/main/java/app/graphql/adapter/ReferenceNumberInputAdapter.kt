/*
 * Writes the variables of CancelAcmeCardMutation, putting the value from getReferenceNumber()
 * under referenceNumber as a JSON integer. The caller opens and closes the surrounding object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.graphql3.CancelAcmeCardMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object ReferenceNumberInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: CancelAcmeCardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("referenceNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.getReferenceNumber())
    }
}
