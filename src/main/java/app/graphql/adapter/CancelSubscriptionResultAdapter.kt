/*
 * Converts the cancellation payload between JSON and CancelCpoSubscriptionPayload field by field.
 * success goes through the built-in nullable Boolean adapter, and terminationTime goes through
 * ValueScalarAdapter made nullable and is read into an Instant. Only name and value pairs are
 * written, so the caller must open the enclosing object, as CancelCpoSubscriptionAdapter does with
 * obj().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import app.graphql3.CancelCpoSubscriptionMutation.CancelCpoSubscriptionPayload
internal object CancelSubscriptionResultAdapter : Adapter<CancelCpoSubscriptionPayload> {
    private val RESPONSE_NAMES = listOf("success", "terminationTime")

    /**
     * Writes both keys every time, in RESPONSE_NAMES order, and writes JSON null for an absent
     * value instead of skipping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelCpoSubscriptionPayload) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getSuccess())
        writer.name("terminationTime")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.getTerminationTime())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelCpoSubscriptionPayload {
        var success: Boolean? = null
        var terminationTime: Instant? = null
        loop@ while (true) {
            // Index 0 is success and index 1 is terminationTime. A key seen more than once keeps
            // its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> terminationTime =
                    ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither field has a fallback, so either may be null. terminationTime goes through
        // ValueScalarAdapter wrapped by IntAdapter on both write and read.
        return CancelCpoSubscriptionPayload(
            success = success,
            terminationTime = terminationTime
        )
    }
}
