package app.graphql2

import i6.M_2

abstract class GenericOpeningTimesSchema {
  public companion object {
    /**
     * Uses M_2, as the Interface-named holders do, with no extra arguments.
     */
    public val type: M_2 = M_2.a_2("GenericOpeningTimes").a()
  }
}
