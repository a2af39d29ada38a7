package app.graphql2

import i6.T_2

/**
 * Only carries its type value; rename the string along with the class.
 */
abstract class PathIndices {
  companion object {
    val type: T_2 = T_2.a_2("PathIndices").a()
  }
}
