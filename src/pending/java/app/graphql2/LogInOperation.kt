package app.graphql2

import i6.T_2

abstract class LogInOperation {
  companion object {
    /**
     * Initialized once when the class loads; reading it needs no instance.
     */
    val operationType: T_2 = T_2.a_2(
        "LogIn").a()
  }
}
