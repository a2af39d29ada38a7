/*
 * Exposes the GraphQL object type EJNCardConnection, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EJNCardConnectionType {
    companion object {
        val type = ObjectType.Builder("EJNCardConnection").build()
    }
}
