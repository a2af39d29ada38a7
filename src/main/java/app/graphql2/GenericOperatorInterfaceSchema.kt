/*
 * Describes GraphQL interface GenericOperatorInterface with key field pk, built once when the
 * companion is first accessed.
 */
package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericOperatorInterfaceSchema {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("GenericOperatorInterface")
        .keyFields(listOf("pk"))
        .build()
  }
}
