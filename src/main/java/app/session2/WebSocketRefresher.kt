package app.session2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.network.ws.closeConnection
import co.touchlab.kermit.Logger

class WebSocketRefresher(
    val apolloClient: ApolloClient
) {

    /**
     * Logs at verbose level, then closes the subscription transport's connection; subscriptions retry
     * on a new one.
     */
    fun refreshWebSocket() {
        Logger.v { "Refresh web socket connection" }
        apolloClient.subscriptionNetworkTransport.closeConnection(ApolloNetworkException())
    }

    fun closeWebSocket() {
        apolloClient.apolloStore.clearAll()
    }
}
