/*
 * Exposes the GraphQL object type KrakenOAuthCallback, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class KrakenOAuthCallbackType {
    companion object {
        val type = ObjectType.Builder("KrakenOAuthCallback").build()
    }
}
