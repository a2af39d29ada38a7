package app.graphql2

import i6.T_2

/**
 * Only carries its type value; rename the string with the class.
 */
abstract class ExperimentalFeaturesTypeEdge {
  companion object {
    val type: T_2 = T_2.a_2("ExperimentalFeaturesTypeEdge").a()
  }
}
