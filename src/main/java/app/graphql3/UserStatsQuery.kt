/*
 * Defines a variable-free GraphQL query for the Apollo runtime that asks for the fleet-driver flag
 * of me's active account and for the userStats totals of kWh and CO2 saved. Apollo reads the
 * document and id from this class and decodes the reply through MeUserStatsAdapter into Data.
 * Every level of the result (me, activeAccount, isFleetDriver, userStats and both totals) is
 * nullable, so reading the flag needs a null check at each of three levels. The query has no
 * state, so all instances are equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.MeUserStatsAdapter
import app.graphql2.QueryFieldArguments
class UserStatsQuery() : Query<UserStatsQuery.Data> {
  override fun id(): String = "d3a978d78871299e6f5d79012e0537678bb12f068afc3d3de9e4216a61f1593e"

  override fun name(): String = "UserStats"

  override fun document(): String = UserStatsDocument.getDocument()

  override fun adapter(): Adapter<Data> = MeUserStatsAdapter.obj()

  /**
   * The qualified name is required because inside this class the simple name UserStatsQuery means
   * this class itself, while the selections come from the same-named object in app.graphql.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
      .selections(app.graphql.UserStatsQuery.INSTANCE.selections).build()

  /**
   * The document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Equality depends only on the runtime class, and hashCode returns that class's hash so equal
   * instances agree.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == UserStatsQuery::class

  override fun hashCode(): Int = UserStatsQuery::class.hashCode()

  companion object UserStatsDocument {
    fun getDocument(): String = "query UserStats { me { activeAccount { isFleetDriver } } userStats { totalKwh co2Saved } }"
  }

  class Data(
    private val me: UserStatsMe?,
    private val userStats: UserStatsTotals?,
  ) : Query.Data {
    fun getMe(): UserStatsMe? = me

    fun getUserStats(): UserStatsTotals? = userStats

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (me != other.me) return false
      if (userStats != other.userStats) return false

      return true
    }

    /**
     * Null members add 0. For example, me = null with userStats hashing to 5 gives 0 * 31 + 5 = 5.
     */
    override fun hashCode(): Int {
      var result = me?.hashCode() ?: 0
      result = 31 * result + (userStats?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(me=$me, userStats=$userStats)"
  }

  /**
   * Each total is a nullable Double with its own getter, so one may be present while the other is
   * null.
   */
  class UserStatsTotals(
    private val totalKwh: Double?,
    private val co2Saved: Double?,
  ) {
    fun getTotalKwh(): Double? = totalKwh

    fun getCo2Saved(): Double? = co2Saved

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserStatsTotals) return false

      if (totalKwh != other.totalKwh) return false
      if (co2Saved != other.co2Saved) return false

      return true
    }

    override fun hashCode(): Int {
      var result = totalKwh?.hashCode() ?: 0
      result = 31 * result + (co2Saved?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "UserStats(totalKwh=$totalKwh, co2Saved=$co2Saved)"
  }

  class UserStatsMe(
    private val activeAccount: UserStatsActiveAccount?,
  ) {
    fun getActiveAccount(): UserStatsActiveAccount? = activeAccount

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserStatsMe) return false

      return activeAccount == other.activeAccount
    }

    override fun hashCode(): Int = activeAccount?.hashCode() ?: 0

    override fun toString(): String = "Me(activeAccount=$activeAccount)"
  }

  class UserStatsActiveAccount(
    private val isFleetDriver: Boolean?,
  ) {
    fun getIsFleetDriver(): Boolean? = isFleetDriver

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserStatsActiveAccount) return false

      return isFleetDriver == other.isFleetDriver
    }

    override fun hashCode(): Int = isFleetDriver?.hashCode() ?: 0

    override fun toString(): String = "ActiveAccount(isFleetDriver=$isFleetDriver)"
  }
}
