/*
 * Exposes the GraphQL object type EJNCardEdge, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EJNCardEdgeType {
    companion object {
        val type = ObjectType.Builder("EJNCardEdge").build()
    }
}
