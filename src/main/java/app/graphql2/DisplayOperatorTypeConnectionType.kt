/*
 * Exposes the GraphQL object type DisplayOperatorTypeConnection, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DisplayOperatorTypeConnectionType {
    companion object {
        val type = ObjectType.Builder("DisplayOperatorTypeConnection").build()
    }
}
