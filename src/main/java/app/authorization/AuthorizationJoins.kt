package app.authorization

import app.session2.WebSocketRefresher

/** The client, under the getter name the customisation save calls. */
internal fun WebSocketRefresher.getApolloClient() = apolloClient
