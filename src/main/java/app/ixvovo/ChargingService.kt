/*
 * Holds a WebSocket-refresher client and a dispatcher provider, but defines no charging operations
 * of its own.
 */
package app.ixvovo

import app.session2.WebSocketRefresher
import app.util.DispatcherProvider

class ChargingService(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    companion object
}
