package app.graphql2

import i6.T_2

abstract class FlaggedIssueTypeConnection {
  companion object {
    /**
     * Only carries its type value; the name string must match the class.
     */
    val type: T_2 =
      T_2.a_2("FlaggedIssueTypeConnection").a()
  }
}
