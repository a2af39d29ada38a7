/*
 * Handles the two halves of linking an account by OAuth. startRegistration asks the server for an
 * authorization URI and a code challenge. completeRegistration sends that challenge back with the
 * code obtained afterwards. Neither mutation is stored in the normalized cache. The first suspends
 * for one response and unwraps it with getOrNull. The second returns a flow, collected on the IO
 * dispatcher, that emits a Result of Unit per response.
 */
package app.paymentmethods

import app.analytics2.AppConfigFetcher
import app.analytics2.getAppSlug
import app.graphql3.GenerateKrakenOAuthURIMutation
import app.graphql3.KrakenOAuthCallbackMutation
import app.model.OAuthUriAndChallenge
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse as e_2
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.doNotStore
import result.awaitTransformed
import result.Result
import result.transformFlow

class CardRegistrationRepository internal constructor(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val appConfigFetcher: AppConfigFetcher,
) {

    suspend fun startRegistration(countryCode: String): OAuthUriAndChallenge? {
        val mutation = GenerateKrakenOAuthURIMutation(
            countryCode = countryCode,
            redirectUri = Optional.present(appConfigFetcher.getAppSlug() + "://app/kraken-callback"),
        )
        val response = juicyApolloClient.apolloClient.mutation(mutation).doNotStore(true)
        return response.awaitTransformed(::toRegistrationResult).getOrNull()
    }

    fun completeRegistration(challenge: String, code: String): Flow<Result<Unit>> {
        val mutation = KrakenOAuthCallbackMutation(
            challenge = challenge,
            code = code,
            campaignCode = Optional.absent(),
            referralCode = Optional.absent(),
            verificationToken = Optional.absent(),
        )

        return juicyApolloClient
            .apolloClient
            .mutation(mutation)
            .doNotStore(true)
            .toFlow()
            .transformFlow(::toUnitResult)
            .flowOn(dispatcherProvider.io)
    }

    /**
     * dataOrThrow throws when the response has no data, so an error-only reply fails here instead
     * of producing a half-filled value.
     */
    private fun toRegistrationResult(apolloResponse: e_2<GenerateKrakenOAuthURIMutation.Data>): OAuthUriAndChallenge {
        return OAuthUriAndChallenge(
            uri = apolloResponse.dataOrThrow().generateKrakenOauthUri.uri,
            challenge = apolloResponse.dataOrThrow().generateKrakenOauthUri.codeChallenge,
        )
    }

    /**
     * Discards the response body, so each emission carries nothing beyond whether its Result
     * succeeded.
     */
    private fun toUnitResult(response: e_2<KrakenOAuthCallbackMutation.Data>) = Unit
}
