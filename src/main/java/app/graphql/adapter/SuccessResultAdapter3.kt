/*
 * Reads and writes AssignEjnCard, the result type of AssignJuiceCardMutation, which holds a single
 * nullable success flag. The flag stays null when the key is absent or holds JSON null, and
 * neither case raises an error.
 */
package app.graphql.adapter

import app.graphql3.AssignJuiceCardMutation.AssignEjnCard
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter3 : Adapter<AssignEjnCard> {
    private val responseNames = listOf(
        "success"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignEjnCard
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignEjnCard {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AssignEjnCard(
            success = success,
        )
    }

    /**
     * Always writes the success key, as JSON null when the flag is null, so a key missing on input
     * comes back as an explicit null after a round trip.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignEjnCard) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
