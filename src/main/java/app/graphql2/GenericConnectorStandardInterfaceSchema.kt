package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericConnectorStandardInterfaceSchema {
  public companion object {
    /**
     * Same shape as the other InterfaceType interface holders, with no extra arguments.
     */
    public val type: InterfaceType =
        InterfaceType.Builder("GenericConnectorStandardInterface").build()
  }
}
