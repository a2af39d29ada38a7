/*
 * Exposes the GraphQL object type LocationPhotoType, whose schema name keeps the Type suffix.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class LocationPhotoType {
    companion object {
        val type = ObjectType.Builder("LocationPhotoType").build()
    }
}
