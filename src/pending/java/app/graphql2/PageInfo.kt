package app.graphql2

import i6.T_2

/**
 * Only carries its type value; the name string must match the class.
 */
abstract class PageInfo {
  companion object {
    val type: T_2 = T_2.a_2("PageInfo").a()
  }
}
