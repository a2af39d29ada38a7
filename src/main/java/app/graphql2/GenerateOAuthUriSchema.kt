/*
 * Builds the Apollo ObjectType named GenerateKrakenOAuthURI, which differs from the class name.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GenerateOAuthUriSchema {
    companion object {
        val type = ObjectType.Builder("GenerateKrakenOAuthURI").build()
    }
}
