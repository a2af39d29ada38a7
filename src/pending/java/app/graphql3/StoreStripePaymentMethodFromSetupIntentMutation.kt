package app.graphql3

import app.graphql.StorePaymentMethodSelections
import app.graphql.adapter.SetupIntentWriter
import app.graphql.adapter.StoreStripePaymentMethodAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

data class StoreStripePaymentMethodFromSetupIntentMutation(
    val setupIntentId: String,
) : P_2<StoreStripePaymentMethodFromSetupIntentMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = StoreStripePaymentMethodAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "7979b85fd87197a4db9259ed831b1a5c2292e18c8d1abd8bc46dbbd4719bfd19"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        SetupIntentWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(StorePaymentMethodSelections.root).b()

    // Operation name
    override fun f(): String = "StoreStripePaymentMethodFromSetupIntent"

    data class Data(
        val storeStripePaymentMethodFromSetupIntent: StoreStripePaymentMethodFromSetupIntent?,
    ) : P_2.a_2

    /**
     * Holds __typename, with the fragment fields gathered into paymentMethodDetails rather than
     * spread on this class.
     */
    data class PaymentMethod(
        val __typename: String,
        val paymentMethodDetails: app.charging.graphql.PaymentMethod,
    )

    /**
     * paymentMethod may be null, as may the whole result in Data.
     */
    data class StoreStripePaymentMethodFromSetupIntent(
        val paymentMethod: PaymentMethod?,
    )

    companion object {
        /**
         * The PaymentMethodDetails fragment follows the operation in the same string. __typename
         * is selected to match the inline fragments; types other than DirectDebitType,
         * GenericPaymentMethodDetailsType or PaymentCardType return only __typename and
         * identifier.
         */
        val queryText: String get() = "mutation StoreStripePaymentMethodFromSetupIntent(${'$'}setupIntentId: String!) { storeStripePaymentMethodFromSetupIntent(setupIntentId: ${'$'}setupIntentId) { paymentMethod { __typename ...PaymentMethodDetails } } }  fragment PaymentMethodDetails on PaymentMethodType { pk provider paymentMethodType isPreferred isActivated paymentMethodDetails { __typename identifier ... on DirectDebitType { sortCode accountHolder } ... on GenericPaymentMethodDetailsType { stripePaymentMethodType } ... on PaymentCardType { paymentNetwork expiryYear expiryMonth } } }"
    }
}
