package app.graphql2

import i6.M_2

/**
 * Built with M_2 rather than T_2, unlike most types here.
 */
abstract class Capability {
  companion object {
    val type: M_2 = M_2.a_2("Capability").a()
  }
}
