package app.session2

import C6.A
import co.touchlab.kermit.Logger
import h6.b_2
import o6.o_2

class WebSocketRefresher(
    val apolloClient: b_2
) {

    /**
     * Logs at verbose level, then hands apolloClient.q() to A.b.
     */
    fun refreshWebSocket() {
        Logger.v { "Refresh web socket connection" }
        A.b(apolloClient.q())
    }

    fun closeWebSocket() {
        o_2.i(apolloClient).e()
    }
}
