package app.graphql2

import i6.T_2

/**
 * Only carries its type value; keep the "OrderEJNCard" literal matching the class.
 */
abstract class OrderEJNCard {
  companion object {
    val type: T_2 = T_2.a_2("OrderEJNCard").a()
  }
}
