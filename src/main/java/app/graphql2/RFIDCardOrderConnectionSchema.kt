/*
 * Holds the descriptor for GraphQL object RFIDCardOrderConnection, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RFIDCardOrderConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RFIDCardOrderConnection").build()
  }
}
