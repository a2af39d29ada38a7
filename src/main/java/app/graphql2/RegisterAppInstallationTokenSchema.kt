/*
 * Holds the descriptor for GraphQL object RegisterAppInstallationToken, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RegisterAppInstallationTokenSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RegisterAppInstallationToken").build()
  }
}
