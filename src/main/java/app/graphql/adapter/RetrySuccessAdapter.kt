/*
 * Reads and writes the ProcessStripePaymentRetry result, an object whose only member, success, is
 * a required boolean.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.ProcessStripePaymentRetryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RetrySuccessAdapter : Adapter<ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry {
        var success: Boolean? = null

        // Any other key is skipped. success stays null only if its key never appears, which the
        // check below turns into an exception.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // missingField throws, so this adapter never returns a result without a success value.
        // ProcessPaymentRetryAdapter calls it only when the outer object is not null.
        if (success == null) {
            missingField(reader, "success")
        }

        return ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry(
            success = success
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry
    ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
