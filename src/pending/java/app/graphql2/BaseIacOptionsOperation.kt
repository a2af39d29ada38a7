package app.graphql2

import i6.T_2

abstract class BaseIacOptionsOperation {
  companion object {
    /**
     * Keep the casing BaseIACOptions; it differs from this Kotlin class name.
     */
    val operationType: T_2 = T_2.a_2(
        "BaseIACOptions").a()
  }
}
