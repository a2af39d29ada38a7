package app.graphql.adapter

import app.graphql3.CancelEjnCardMutation
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonWriter

object ReferenceNumberInputAdapter {
    /**
     * Writes only the referenceNumber field as an Int. No object is begun or ended here.
     */
    fun writeInput(
        writer: JsonWriter,
        value: CancelEjnCardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("referenceNumber")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.referenceNumber)
    }
}
