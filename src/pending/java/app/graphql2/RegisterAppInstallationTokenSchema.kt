package app.graphql2

import i6.T_2

abstract class RegisterAppInstallationTokenSchema {
  public companion object {
    /**
     * Built from the name only; the companion value is created once and shared.
     */
    public val type: T_2 = T_2.a_2("RegisterAppInstallationToken").a()
  }
}
