/*
 * Runs the two GraphQL mutations that retry a failed payment and maps their responses into app
 * types. Each call sends an Apollo mutation through the shared client and keeps its response out
 * of the normalized cache. It then maps the response through transformFlow on the IO dispatcher.
 */
package payment.data

import app.graphql3.GetSecretForStripePaymentRetryMutation
import app.graphql3.ProcessStripePaymentRetryMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import payment2.PaymentSecret
import result.Result
import result.transformFlow

/**
 * The retry of a failed payment: the Stripe payment intent's secret to pay it with, then the
 * server's check of that intent.
 */
class PaymentRemoteRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * The data, its getSecretForStripePaymentRetry field and its paymentSecret are each asserted
     * non-null, so a response missing any of them throws inside the transform.
     */
    fun getPaymentById(paymentId: Int): Flow<Result<PaymentSecret>> =
        juicyApolloClient.apolloClient.mutation(GetSecretForStripePaymentRetryMutation(paymentId = paymentId))
            .doNotStore(true)
            .toFlow()
            .transformFlow { response ->
                val secret = response.data!!.getSecretForStripePaymentRetry!!.paymentSecret!!
                // Null fields become empty strings rather than failing.
                PaymentSecret(
                    clientSecret = secret.clientSecret.orEmpty(),
                    id = secret.id.orEmpty(),
                    customerId = secret.customerId.orEmpty(),
                    customerEphemeralKey = secret.customerEphemeralKey.orEmpty(),
                )
            }
            .flowOn(dispatcherProvider.io)

    /** True only when the server reports the intent paid. */
    fun getPaymentIntent(paymentIntentId: String): Flow<Result<Boolean>> =
        juicyApolloClient.apolloClient.mutation(ProcessStripePaymentRetryMutation(paymentIntentId = paymentIntentId))
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.processStripePaymentRetry?.success == true }
            .flowOn(dispatcherProvider.io)
}
