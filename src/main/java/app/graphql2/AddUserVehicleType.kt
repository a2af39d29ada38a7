/*
 * Exposes the GraphQL object type AddUserVehicle, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AddUserVehicleType {
    companion object {
        val type = ObjectType.Builder("AddUserVehicle").build()
    }
}
