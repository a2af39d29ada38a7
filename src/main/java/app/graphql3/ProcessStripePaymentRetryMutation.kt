/*
 * Defines a mutation that asks the server to retry processing a payment, identified by a payment
 * intent id, and reads back a success flag. serializeVariables passes this instance to
 * PaymentIntentIdWriter to write the variable. ProcessPaymentRetryAdapter parses the reply, and
 * rootField builds from CommonFields.mutationType rather than the query type used by the query
 * classes.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StripePaymentRetrySelections
import app.graphql.adapter.PaymentIntentIdWriter
import app.graphql.adapter.ProcessPaymentRetryAdapter
import app.graphql2.CommonFields

/**
 * paymentIntentId is a non-null String matching the String! variable in the document. It has no
 * Optional wrapper or default, so it must be supplied on construction.
 */
data class ProcessStripePaymentRetryMutation(
    val paymentIntentId: String,
) : Mutation<ProcessStripePaymentRetryMutation.Data> {
    override fun id(): String = "a0f8888aeb8913e87e1e71068a598b8ee48a9f9f1e26ce1662c438ca97d7e4f4"

    override fun document(): String = document

    override fun name(): String = "ProcessStripePaymentRetry"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        PaymentIntentIdWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = ProcessPaymentRetryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(StripePaymentRetrySelections.INSTANCE.selections).build()

    /**
     * The result object is nullable while success inside it is not, so callers must handle a null
     * processStripePaymentRetry before reading success.
     */
    data class Data(val processStripePaymentRetry: ProcessStripePaymentRetry?) : Mutation.Data

    data class ProcessStripePaymentRetry(
        val success: Boolean,
    )

    companion object {
        val document: String
            get() = "mutation ProcessStripePaymentRetry(${ '$' }paymentIntentId: String!) { processStripePaymentRetry(paymentIntentId: ${ '$' }paymentIntentId) { success } }"
    }
}
