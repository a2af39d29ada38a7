/*
 * Describes GraphQL object ConnectorStandardGroupType, keyed by field pk and implementing
 * NodeFields.nodeType, so reading type first initialises NodeFields.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ConnectorStandardGroupTypeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ConnectorStandardGroupType")
        .keyFields(listOf("pk"))
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
