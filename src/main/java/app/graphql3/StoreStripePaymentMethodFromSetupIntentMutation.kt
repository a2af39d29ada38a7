/*
 * Defines the GraphQL mutation that stores a payment method from a setupIntentId and reads back
 * the stored method's details. SetupIntentWriter writes the variable from this instance, and
 * StoreStripePaymentMethodAdapter parses the reply into Data. rootField() uses
 * storePaymentMethodSelections. Unlike the other mutations here, the reply nests a fragment. Data
 * therefore holds an optional wrapper, then an optional PaymentMethod, then its fragment fields.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StorePaymentMethodSelections
import app.graphql.adapter.SetupIntentWriter
import app.graphql.adapter.StoreStripePaymentMethodAdapter
import app.graphql2.CommonFields
data class StoreStripePaymentMethodFromSetupIntentMutation(
    val setupIntentId: String,
) : Mutation<StoreStripePaymentMethodFromSetupIntentMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = StoreStripePaymentMethodAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "7979b85fd87197a4db9259ed831b1a5c2292e18c8d1abd8bc46dbbd4719bfd19"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        SetupIntentWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(StorePaymentMethodSelections.INSTANCE.storePaymentMethodSelections).build()

    // Operation name
    override fun name(): String = "StoreStripePaymentMethodFromSetupIntent"

    data class Data(
        val storeStripePaymentMethodFromSetupIntent: StoreStripePaymentMethodFromSetupIntent?,
    ) : Mutation.Data

    /**
     * Inside this class the simple name PaymentMethod means this nested type, so the fragment
     * model is named with its full package.
     */
    data class PaymentMethod(
        val __typename: String,
        val paymentMethodDetails: app.charging.graphql.PaymentMethod,
    )

    data class StoreStripePaymentMethodFromSetupIntent(
        val paymentMethod: PaymentMethod?,
    )

    companion object {
        /**
         * The fragment definition follows the operation in the same string because the operation
         * spreads ...PaymentMethodDetails. The inline fragments select extra fields according to
         * the concrete type of paymentMethodDetails.
         */
        val queryText: String get() = "mutation StoreStripePaymentMethodFromSetupIntent(${'$'}setupIntentId: String!) { storeStripePaymentMethodFromSetupIntent(setupIntentId: ${'$'}setupIntentId) { paymentMethod { __typename ...PaymentMethodDetails } } }  fragment PaymentMethodDetails on PaymentMethodType { pk provider paymentMethodType isPreferred isActivated paymentMethodDetails { __typename identifier ... on DirectDebitType { sortCode accountHolder } ... on GenericPaymentMethodDetailsType { stripePaymentMethodType } ... on PaymentCardType { paymentNetwork expiryYear expiryMonth } } }"
    }
}
