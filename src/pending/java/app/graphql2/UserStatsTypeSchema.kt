package app.graphql2

import i6.T_2

abstract class UserStatsTypeSchema {
  public companion object {
    /**
     * Has no members apart from the companion; read it via UserStatsTypeSchema.type.
     */
    public val type: T_2 = T_2.a_2("UserStatsType").a()
  }
}
