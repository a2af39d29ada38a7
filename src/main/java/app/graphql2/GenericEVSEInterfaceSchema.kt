package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericEVSEInterfaceSchema {
  public companion object {
    /**
     * Built with InterfaceType from the name alone; nothing else is passed.
     */
    public val type: InterfaceType = InterfaceType.Builder("GenericEVSEInterface").build()
  }
}
