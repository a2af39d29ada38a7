/*
 * Maps the data of ProcessStripePaymentRetryMutation. Its single optional member,
 * processStripePaymentRetry, is delegated to RetrySuccessAdapter for both reading and writing.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ProcessStripePaymentRetryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProcessPaymentRetryAdapter : Adapter<ProcessStripePaymentRetryMutation.Data> {
    private val RESPONSE_NAMES = listOf("processStripePaymentRetry")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProcessStripePaymentRetryMutation.Data {
        var processStripePaymentRetry: ProcessStripePaymentRetryMutation.ProcessStripePaymentRetry? = null

        // A missing or null result object gives a null processStripePaymentRetry. When the object
        // is present, RetrySuccessAdapter still requires its success flag and throws otherwise.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    processStripePaymentRetry =
                        RetrySuccessAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return ProcessStripePaymentRetryMutation.Data(
            processStripePaymentRetry = processStripePaymentRetry
        )
    }

    /**
     * The key is always written, and a null result becomes JSON null through nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcessStripePaymentRetryMutation.Data) {
        writer.name("processStripePaymentRetry")
        RetrySuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.processStripePaymentRetry)
    }
}
