package app.graphql.adapter

import app.graphql3.ProcessStripePaymentRetryMutation
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * success is mandatory here: BooleanAdapter reads it, and missingField is called when it is
 * absent. CustomisationSuccessAdapter, by contrast, allows a null success.
 */
object RetrySuccessAdapter : Adapter<ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry {
        var success: Boolean? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // This runs only after the loop ends, so an object with no keys at all still reaches this
        // check.
        if (success == null) {
            Assertions.missingField(reader, "success")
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
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
