package app.graphql2

import i6.T_2

abstract class BillingComponentTypeOperation {
  companion object {
    /**
     * Accessed through the class name; no subclass or instance is needed.
     */
    val operationType: T_2 =
        T_2.a_2("BillingComponentType").a()
  }
}
