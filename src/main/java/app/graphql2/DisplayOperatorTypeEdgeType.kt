/*
 * Exposes the GraphQL object type DisplayOperatorTypeEdge, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DisplayOperatorTypeEdgeType {
    companion object {
        val type = ObjectType.Builder("DisplayOperatorTypeEdge").build()
    }
}
