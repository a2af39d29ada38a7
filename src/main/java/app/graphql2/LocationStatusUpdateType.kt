/*
 * Exposes the GraphQL object type LocationStatusUpdate, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class LocationStatusUpdateType {
    companion object {
        val type = ObjectType.Builder("LocationStatusUpdate").build()
    }
}
