package app.graphql2

import i6.T_2

abstract class StepOperation {
  companion object {
    /**
     * Created once when the class loads and shared by every reader.
     */
    val operationType: T_2 = T_2.a_2("Step").a()
  }
}
