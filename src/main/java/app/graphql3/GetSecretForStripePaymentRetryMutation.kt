/*
 * Describes a GraphQL mutation that takes one integer payment id and returns a nullable wrapper,
 * which holds a nullable payment secret made of four nullable strings. serializeVariables passes
 * the instance to PaymentIdInputAdapter to write the variables, and adapter() uses
 * PaymentSecretQueryAdapter to build Data, GetSecretForStripePaymentRetry and PaymentSecret from
 * the response. The root field takes its selections from StripePaymentRetrySecretQuery.instance
 * under CommonFields.mutationType, and the document text is kept in the companion object. Equality
 * and hashing of the mutation depend only on paymentId.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StripePaymentRetrySecretQuery
import app.graphql.adapter.PaymentIdInputAdapter
import app.graphql.adapter.PaymentSecretQueryAdapter
import app.graphql2.CommonFields
/**
 * paymentId fills the document's single variable, paymentId, which is declared as Int!.
 */
class GetSecretForStripePaymentRetryMutation(
        val paymentId: Int
) : Mutation<GetSecretForStripePaymentRetryMutation.Data> {
    override fun adapter(): Adapter<Data> = PaymentSecretQueryAdapter.obj()

    override fun id(): String = "29458a78d2b1e4d91219c485226752c4b37003b380ad21f613e9b26d2083ced1"

    override fun document(): String = Companion.document

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // All variable writing is delegated to PaymentIdInputAdapter, including how
        // withDefaultValues is honoured.
        PaymentIdInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Uses the mutation type as the parent of the data field and reuses the selections stored in
     * StripePaymentRetrySecretQuery.instance.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(StripePaymentRetrySecretQuery.instance.selections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GetSecretForStripePaymentRetryMutation) return false

        // Two mutations with the same paymentId are equal, whatever their identity.
        return paymentId == other.paymentId
    }

    override fun name(): String {
        return "GetSecretForStripePaymentRetry"
    }

    override fun hashCode(): Int {
        // The Int itself is the hash, so paymentId 42 hashes to 42, which is consistent with
        // equals.
        return paymentId
    }

    override fun toString(): String {
        return "GetSecretForStripePaymentRetryMutation(paymentId=$paymentId)"
    }

    class Data(
            val getSecretForStripePaymentRetry: GetSecretForStripePaymentRetry?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (getSecretForStripePaymentRetry != other.getSecretForStripePaymentRetry) return false

            return true
        }

        override fun hashCode(): Int {
            return getSecretForStripePaymentRetry?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(getSecretForStripePaymentRetry=$getSecretForStripePaymentRetry)"
        }


    }
    /**
     * Both levels are nullable, so reaching the client secret takes two safe calls:
     * getSecretForStripePaymentRetry?.paymentSecret?.clientSecret.
     */
    class GetSecretForStripePaymentRetry(
            val paymentSecret: PaymentSecret?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetSecretForStripePaymentRetry) return false

            if (paymentSecret != other.paymentSecret) return false

            return true
        }

        override fun hashCode(): Int {
            return paymentSecret?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "GetSecretForStripePaymentRetry(paymentSecret=$paymentSecret)"
        }


    }
    /**
     * All four fields are nullable in the document, so each may be null independently of the
     * others.
     */
    class PaymentSecret(
            val clientSecret: String?,
            val id: String?,
            val customerId: String?,
            val customerEphemeralKey: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentSecret) return false

            if (clientSecret != other.clientSecret) return false
            if (id != other.id) return false
            if (customerId != other.customerId) return false
            if (customerEphemeralKey != other.customerEphemeralKey) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the hash of clientSecret, or 0 when it is null, then folds in the other
            // three in order with 31. If all four are null, the hash is 0.
            var result = clientSecret?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (customerId?.hashCode() ?: 0)
            result = 31 * result + (customerEphemeralKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentSecret(clientSecret=$clientSecret, id=$id, customerId=$customerId, customerEphemeralKey=$customerEphemeralKey)"
        }


    }

    companion object {
        /**
         * The single Int! variable is passed straight to the paymentId argument, and all four
         * secret fields are selected under paymentSecret.
         */
        val document: String
            get() = "mutation GetSecretForStripePaymentRetry(\$paymentId: Int!) { getSecretForStripePaymentRetry(paymentId: \$paymentId) { paymentSecret { clientSecret id customerId customerEphemeralKey } } }"

    }
}
