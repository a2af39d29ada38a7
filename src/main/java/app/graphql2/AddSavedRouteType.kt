/*
 * Exposes the GraphQL object type named AddSavedRoute, built once with only its name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AddSavedRouteType {
    companion object {
        val type = ObjectType.Builder("AddSavedRoute").build()
    }
}
