package app.graphql2

import i6.T_2

abstract class StopChargingSessionOperation {
  companion object {
    /**
     * Built once on class load; every read returns the same instance.
     */
    val operationType: T_2 =
        T_2.a_2("StopChargingSession").a()
  }
}
