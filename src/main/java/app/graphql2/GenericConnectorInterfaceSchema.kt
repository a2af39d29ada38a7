package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericConnectorInterfaceSchema {
  public companion object {
    /**
     * Uses InterfaceType rather than T_2; built once on first companion access.
     */
    public val type: InterfaceType = InterfaceType.Builder("GenericConnectorInterface").build()
  }
}
