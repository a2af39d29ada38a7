/*
 * Exposes the GraphQL object type SignUp, built once with only a name set.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SignUpType {
    companion object {
        val type = ObjectType.Builder("SignUp").build()
    }
}
