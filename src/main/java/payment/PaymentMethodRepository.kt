/*
 * Wraps GraphQL payment-method calls, each returning a Flow of Result whose upstream runs on the
 * IO dispatcher. Every public method builds one query or mutation, keeps the response out of
 * Apollo's normalized cache, converts the data with a private extension and maps it into Result
 * through transformFlow. Payment-method fragments from both the list query and the setup-intent
 * mutation go through parsePaymentMethod, which picks a concrete model by provider name. Apart
 * from its constructor arguments the repository holds no state, and a request is sent only when a
 * returned flow is collected.
 */
package payment

import app.charging.graphql.PaymentMethod
import app.graphql3.AllPaymentMethodsQuery
import app.graphql3.DeletePaymentMethodMutation
import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.graphql3.GetStripePublicKeyMutation
import app.graphql3.SetPreferredPaymentMethodMutation
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation
import paymentmethod.CardPaymentNetwork
import paymentmethod.CardPaymentMethod
import paymentmethod.KrakenPaymentMethod
import paymentmethod.LinkPaymentMethod
import paymentmethod.PayPalPaymentMethod
import paymentmethod.PaymentMethod as PaymentMethodModel
import app.paymentmethod.PaymentMethodProvider
import paymentmethod.StripeSetupIntentData
import paymentmethod.UnknownPaymentMethod
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import java.util.Locale
import result.Result
import result.transformFlow

class PaymentMethodRepository(private val juicyApolloClient: WebSocketRefresher, private val dispatcherProvider: DispatcherProvider) {

    /**
     * Runs DeletePaymentMethodMutation for the given id and emits true only when
     * cancelPaymentMethod reports success.
     */
    fun fetchPaymentMethod(id: Int): Flow<Result<Boolean>> {
        val query = DeletePaymentMethodMutation(paymentMethodId = id)
        // NetworkOnly skips any cached answer and doNotStore keeps the response out of the
        // normalized cache, so each collection goes to the server.
        return juicyApolloClient.apolloClient.mutation(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.hasEnabledFlag() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Loads the active payment methods; data!! throws when a response has no data.
     */
    fun fetchPaymentMethods(): Flow<Result<List<PaymentMethodModel>>> {
        val query = AllPaymentMethodsQuery()
        return juicyApolloClient.apolloClient.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.toPaymentMethods() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Sends GetStripePublicKeyMutation and emits the key read by getName; no fetch policy is set
     * here, unlike the delete and preferred calls.
     */
    fun fetchBrands(): Flow<Result<String>> {
        val query = GetStripePublicKeyMutation()
        return juicyApolloClient.apolloClient.mutation(query)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.getName() }
            .flowOn(dispatcherProvider.io)
    }

    fun fetchCards(): Flow<Result<StripeSetupIntentData>> {
        // Requests a setup intent for a new instruction of type CARD.
        val query = GetEmbeddedSecretForNewPaymentInstructionMutation(instructionType = "CARD")
        return juicyApolloClient.apolloClient.mutation(query)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.parseBillingDetails() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Runs SetPreferredPaymentMethodMutation for the given id; emits true only when
     * makePaymentMethodPreferred reports success.
     */
    fun fetchLinkEnabled(id: Int): Flow<Result<Boolean>> {
        val query = SetPreferredPaymentMethodMutation(paymentMethodId = id)
        return juicyApolloClient.apolloClient.mutation(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.isLinkEnabled() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Stores the payment method created by the given setup intent and emits it parsed as the
     * matching model.
     */
    fun fetchSetupIntent(setupIntentId: String): Flow<Result<PaymentMethodModel>> {
        val query = StoreStripePaymentMethodFromSetupIntentMutation(setupIntentId = setupIntentId)
        return juicyApolloClient.apolloClient.mutation(query)
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.parseSetupIntentMethod() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Chooses the concrete model by matching provider against each
     * PaymentMethodProvider.providerName, falling back to UNKNOWN, which keeps only id, provider
     * and the two flags; every branch turns a null isPreferred or isActivated into false.
     */
    private fun PaymentMethod.parsePaymentMethod(): PaymentMethodModel {
        val parsedProvider = PaymentMethodProvider.values().find { it.providerName == provider } ?: PaymentMethodProvider.UNKNOWN
        val details = paymentMethodDetails
        return when (parsedProvider) {
            // Card network is upper-cased with Locale.ROOT, so the result does not depend on the
            // device locale, then matched to enum constant names: "visa" becomes "VISA" and
            // resolves only to a constant named exactly that, anything else to OTHER. Missing
            // number and expiry become empty strings.
            PaymentMethodProvider.CARD -> CardPaymentMethod(
                id = pk,
                provider = provider,
                isPreferred = isPreferred ?: false,
                isActivated = isActivated ?: false,
                cardPaymentNetwork = details?.onPaymentCardType?.paymentNetwork?.uppercase(Locale.ROOT)
                    ?.let { network -> CardPaymentNetwork.values().find { it.name == network } }
                    ?: CardPaymentNetwork.OTHER,
                cardNumber = details?.identifier ?: "",
                cardExpiryMonth = details?.onPaymentCardType?.expiryMonth?.toString() ?: "",
                cardExpiryYear = details?.onPaymentCardType?.expiryYear?.toString() ?: "",
            )
            // Direct-debit sort code and account holder stay null when absent, unlike identifier,
            // which defaults to an empty string.
            PaymentMethodProvider.KRAKEN -> KrakenPaymentMethod(
                id = pk,
                provider = provider,
                isPreferred = isPreferred ?: false,
                isActivated = isActivated ?: false,
                identifier = details?.identifier ?: "",
                sortCode = details?.onDirectDebitType?.sortCode,
                accountHolder = details?.onDirectDebitType?.accountHolder,
            )
            PaymentMethodProvider.PAYPAL -> PayPalPaymentMethod(
                id = pk,
                provider = provider,
                isPreferred = isPreferred ?: false,
                isActivated = isActivated ?: false,
                identifier = details?.identifier ?: "",
                stripePaymentMethodType = details?.onGenericPaymentMethodDetailsType?.stripePaymentMethodType ?: ""
            )
            // Link reads the same generic details fragment as PayPal, with the same empty-string
            // defaults.
            PaymentMethodProvider.LINK -> LinkPaymentMethod(
                id = pk,
                provider = provider,
                isPreferred = isPreferred ?: false,
                isActivated = isActivated ?: false,
                identifier = details?.identifier ?: "",
                stripePaymentMethodType = details?.onGenericPaymentMethodDetailsType?.stripePaymentMethodType ?: "",
            )
            PaymentMethodProvider.UNKNOWN -> UnknownPaymentMethod(
                id = pk,
                provider = provider,
                isPreferred = isPreferred ?: false,
                isActivated = isActivated ?: false,
            )
        }
    }

    /**
     * Both !! throw when the mutation payload or its paymentMethod is null, so a missing stored
     * method surfaces as an exception thrown from the transform lambda.
     */
    private fun StoreStripePaymentMethodFromSetupIntentMutation.Data.parseSetupIntentMethod() =
        storeStripePaymentMethodFromSetupIntent!!.paymentMethod!!.paymentMethodDetails.parsePaymentMethod()

    /**
     * A null instruction, or a null id or secret within it, yields an empty string for that field
     * instead of failing.
     */
    private fun GetEmbeddedSecretForNewPaymentInstructionMutation.Data.parseBillingDetails(): StripeSetupIntentData {
        val paymentInstruction = getEmbeddedSecretForNewPaymentInstruction
        return StripeSetupIntentData(id = paymentInstruction?.setupIntentId ?: "", key = paymentInstruction?.secretKey ?: "")
    }

    /**
     * A null list gives an empty list; otherwise server order is kept and each entry's
     * paymentMethodDetails is parsed on its own.
     */
    private fun AllPaymentMethodsQuery.AllPaymentMethodsData.toPaymentMethods(): List<PaymentMethodModel> =
        activePaymentMethods?.let { methods -> methods.map { it.paymentMethodDetails.parsePaymentMethod() } }
            ?: emptyList()

    /**
     * Comparing with true folds a null payload or a null success into false.
     */
    private fun DeletePaymentMethodMutation.Data.hasEnabledFlag(): Boolean = cancelPaymentMethod?.success == true

    private fun SetPreferredPaymentMethodMutation.Data.isLinkEnabled(): Boolean = makePaymentMethodPreferred?.success == true
}
