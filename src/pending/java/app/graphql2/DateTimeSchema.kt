package app.graphql2

import i6.A

abstract class DateTimeSchema {
  public companion object {
    /**
     * The class name is a string, so moving kotlinx.datetime.Instant raises no compile error.
     */
    public val type: A = A("DateTime", "kotlinx.datetime.Instant")
  }
}
