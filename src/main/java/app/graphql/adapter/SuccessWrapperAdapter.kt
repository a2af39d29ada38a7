/*
 * Reads and writes the result of the card order in OrderJuiceCardMutation. It holds a single
 * success flag that may be null, unlike the one in SubmitSuccessAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OrderJuiceCardMutation
object SuccessWrapperAdapter: Adapter<OrderJuiceCardMutation.OrderEjnCard> {
    private val RESPONSE_NAMES = listOf("success")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderJuiceCardMutation.OrderEjnCard {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so an absent or null success yields an OrderEjnCard
        // whose success is null.
        return OrderJuiceCardMutation.OrderEjnCard(success = success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderJuiceCardMutation.OrderEjnCard) {
        writer.name("success")
        // A null success is written as an explicit JSON null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
