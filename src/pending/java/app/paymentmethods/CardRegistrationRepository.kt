package app.paymentmethods

import app.analytics2.AppContext
import app.analytics2.PlatformUtils
import app.graphql3.GenerateKrakenOAuthURIMutation
import app.graphql3.KrakenOAuthCallbackMutation
import app.model.OAuthUriAndChallenge
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import i6.W_2
import i6.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import o6.e
import result.awaitTransformed
import result.transformFlow

class CardRegistrationRepository internal constructor(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val appConfigFetcher: AppContext,
) {

    /**
     * No withContext or flowOn here, so this runs on the caller's dispatcher. Null is returned
     * when getOrNull gives no value.
     */
    suspend fun startRegistration(countryCode: String): OAuthUriAndChallenge? {
        val mutation = GenerateKrakenOAuthURIMutation(
            countryCode = countryCode,
            redirectUri = W_2.b(PlatformUtils.getAppSlug(appConfigFetcher) + "://app/kraken-callback"),
        )
        val response = juicyApolloClient.apolloClient.r(mutation).e(true)
        return awaitTransformed(response, ::toRegistrationResult).getOrNull()
    }

    fun completeRegistration(challenge: String, code: String): Flow<Unit> {
        val mutation = KrakenOAuthCallbackMutation(
            challenge = challenge,
            code = code,
            organisation = W_2.a(),
            preferred = W_2.a(),
            state = W_2.a(),
        )

        return juicyApolloClient
            .apolloClient
            .r(mutation)
            .e(true)
            .h()
            .transformFlow(::toUnitResult)
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Both uri and challenge are read from the same generateKrakenOauthUri.
     */
    private fun toRegistrationResult(apolloResponse: e_2<GenerateKrakenOAuthURIMutation.Data>): OAuthUriAndChallenge {
        return OAuthUriAndChallenge(
            uri = apolloResponse.a().generateKrakenOauthUri.uri,
            challenge = apolloResponse.a().generateKrakenOauthUri.challenge,
        )
    }

    /**
     * The response content is ignored. Each response becomes Unit, so collectors learn only that
     * one arrived.
     */
    private fun toUnitResult(response: e_2<KrakenOAuthCallbackMutation.Data>) = Unit
}
