/*
 * Reads and writes UserStatsQuery.UserStatsActiveAccount, whose only field, isFleetDriver, goes
 * through i6.b_2.l in both a and b.
 */
package app.graphql.adapter

import app.graphql3.UserStatsQuery

public object FleetDriverAdapter3 : i6.a_2<UserStatsQuery.UserStatsActiveAccount> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "isFleetDriver"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      UserStatsQuery.UserStatsActiveAccount {
    var isFleetDriver: Boolean? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> isFleetDriver = i6.b_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // isFleetDriver stays null when the key is absent and is passed on as is, unlike the required
    // flag of the same name in UserProfileAdapter.
    return UserStatsQuery.UserStatsActiveAccount(isFleetDriver)
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: UserStatsQuery.UserStatsActiveAccount,
  ) {
    writer.b1("isFleetDriver")
    i6.b_2.l.b(writer, customScalarAdapters, value.isFleetDriver)
  }
}
