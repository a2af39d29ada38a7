/*
 * Exposes the GraphQL object type AssignEJNCard, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AssignEJNCardType {
    companion object {
        val type = ObjectType.Builder("AssignEJNCard").build()
    }
}
