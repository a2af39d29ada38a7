/*
 * Converts the Payload of the preferred payment method mutation to and from JSON through one
 * required Boolean key, success. Unlike FavouriteSuccessAdapter, it uses the non-null
 * BooleanAdapter, and a missing key ends in missingField. write emits the key into an object that
 * PreferredPaymentAdapter opens through obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.SetPreferredPaymentMethodMutation.*

object PreferredPaymentSuccessAdapter : Adapter<Payload> {
    private val fieldNames = listOf("success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Payload {
        // Declared nullable only to record whether success has been read yet; the Payload it feeds
        // requires a non-null value.
        var success: Boolean? = null
        while (reader.selectName(fieldNames) == 0) {
            success = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // An unread success takes its value from missingField(reader, "success") instead of staying
        // null.
        return Payload(success = success ?: missingField(reader, "success"))
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Payload,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Payload,
    ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
