/*
 * Holds the descriptor for GraphQL object type ConnectorStandardGroupTypeConnection, built from
 * its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ConnectorStandardGroupTypeConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ConnectorStandardGroupTypeConnection").build()
  }
}
