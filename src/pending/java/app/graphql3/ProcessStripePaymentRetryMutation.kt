package app.graphql3

import app.graphql.StripePaymentRetrySelections
import app.graphql.adapter.PaymentIntentIdWriter
import app.graphql.adapter.ProcessPaymentRetryAdapter
import app.graphql2.CommonFields

/**
 * As a data class, equality and hash follow paymentIntentId, so two retries for the same intent
 * compare equal.
 */
data class ProcessStripePaymentRetryMutation(
    val paymentIntentId: String,
) : i6.P_2<ProcessStripePaymentRetryMutation.Data> {
    override fun b(): String = "a0f8888aeb8913e87e1e71068a598b8ee48a9f9f1e26ce1662c438ca97d7e4f4"

    override fun c(): String = document

    override fun f(): String = "ProcessStripePaymentRetry"

    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        PaymentIntentIdWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(ProcessPaymentRetryAdapter, false, 1, null)

    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.field).d(StripePaymentRetrySelections.selections).b()

    data class Data(val processStripePaymentRetry: ProcessStripePaymentRetry?) : i6.P_2.a_2

    data class ProcessStripePaymentRetry(
        val success: Boolean,
    )

    companion object {
        /**
         * The ${'$'} expression yields a literal dollar sign, giving the GraphQL variable
         * $paymentIntentId; String! makes it required, matching the non-null property.
         */
        val document: String
            get() = "mutation ProcessStripePaymentRetry(${ '$' }paymentIntentId: String!) { processStripePaymentRetry(paymentIntentId: ${ '$' }paymentIntentId) { success } }"
    }
}
