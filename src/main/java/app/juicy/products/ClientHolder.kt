/*
 * Holds a WebSocketRefresher privately, with no members that use it.
 */
package app.juicy.products

import app.session2.WebSocketRefresher

class ClientHolder(
    private val juicyApolloClient: WebSocketRefresher
)
