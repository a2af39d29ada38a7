/*
 * Wraps the remote-auth GraphQL calls: a callback mutation whose success becomes a Boolean, and a
 * subscription that delivers a token pair. Both are returned as flows of Result built by the
 * imported transformFlow.
 */
package app.charging3

import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.graphql3.RemoteAuthCallbackMutation
import app.graphql3.RemoteAuthSubscription
import app.model.UserToken
import result.transformFlow as mapResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result

class TokenRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * A null remoteAuthCallback throws NullPointerException, while a null success flag becomes
     * false.
     */
    private fun RemoteAuthCallbackMutation.Data.toBoolean(): Boolean = this.remoteAuthCallback!!.success ?: false

    fun observeBoolean(remoteToken: String): Flow<Result<Boolean>> = juicyApolloClient.apolloClient.mutation(RemoteAuthCallbackMutation(remoteToken))
        .toFlow().mapResponse {
            val data = it.data!!
            data.toBoolean()
        }.flowOn(dispatcherProvider.io)

    /**
     * remoteAuth is read twice with !!, so a null remoteAuth throws before any UserToken is built.
     */
    private fun RemoteAuthSubscription.Data.toTokenPair() = UserToken(
        remoteAuth!!.token,
        remoteAuth!!.refreshToken
    )

    /**
     * Unlike observeBoolean, this flow has no flowOn, so the subscription runs in the collector's
     * context.
     */
    fun observeTokenPair(remoteToken: String): Flow<Result<UserToken>> = juicyApolloClient.apolloClient.subscription(RemoteAuthSubscription(remoteToken)).toFlow()
        .mapResponse {
            val data = it.data!!
            data.toTokenPair()
        }

}
