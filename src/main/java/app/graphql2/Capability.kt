package app.graphql2


import com.apollographql.apollo.api.InterfaceType
/**
 * Built with InterfaceType rather than T_2, unlike most types here.
 */
abstract class Capability {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Capability").build()
  }
}
