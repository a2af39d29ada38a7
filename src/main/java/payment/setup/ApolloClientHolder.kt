/*
 * Holds a WebSocketRefresher privately and declares no other members.
 */
package payment.setup

import app.session2.WebSocketRefresher

class ApolloClientHolder(private val apolloClient: WebSocketRefresher)
