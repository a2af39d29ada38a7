package app.graphql2

import i6.T_2

abstract class ThirdPartyAuthentication {
  companion object {
    /**
     * Only carries its type value; rename the string with the class.
     */
    val type: T_2 = T_2.a_2("ThirdPartyAuthentication").a()
  }
}
