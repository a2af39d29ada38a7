/*
 * Describes a GraphQL query that fetches one combined charging session by session number and
 * session type, for Apollo to run. Apollo calls id, document and name to identify the operation.
 * It calls serializeVariables to write the two fields as JSON variables, adapter to parse the
 * reply into Data, and rootField to map that reply into its cache. Variable writing, parsing and
 * selections are handed to SessionInputAdapter, CombinedChargingSessionAdapter and
 * CombinedChargingSessionSelections, so the query text, those objects and the data classes here
 * must change together.
 */
package app.graphql3

import app.graphql.CombinedChargingSessionSelections
import app.graphql.adapter.CombinedChargingSessionAdapter
import app.graphql.adapter.SessionInputAdapter
import app.charging.graphql.SessionFragment
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Fetch a Combined charging Session
 */
data class ChargingSessionQuery(
    val session: Int,
    val sessionType: ChargingSessionTypeChoice,
) : Query<ChargingSessionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole query object to SessionInputAdapter, which writes session and sessionType
   * under the names used in the document; both are declared non-null there (Int! and
   * ChargingSessionTypeEnum!), matching the non-null Kotlin fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SessionInputAdapter.serializeVariables(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
  }

  /**
   * obj() wraps the adapter so it reads the reply's JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = CombinedChargingSessionAdapter.obj()

  /**
   * The root field is named "data" on the query type, and Apollo uses it with its selections to
   * normalise the reply into the cache, so these selections must match the fields the document
   * asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = QueryType.type).selections(selections =
      CombinedChargingSessionSelections.INSTANCE.combinedChargingSessionSelections).build()

  /**
   * combinedChargingSession is nullable, so callers must handle a reply in which it is null.
   */
  data class Data(
    val combinedChargingSession: CombinedChargingSession?,
  ) : Query.Data

  /**
   * __typename is kept because sessionFragment holds an inline fragment on
   * RenneLioSessionType. Its status fields apply only when the concrete type matches.
   */
  data class CombinedChargingSession(
    val __typename: String,
    val sessionFragment: SessionFragment,
  )

  companion object {
    /**
     * The query pulls in sessionFragment, which uses priceFragment, which in turn uses
     * currencyDetailsFragment; each price component type has its own inline fragment, and only
     * ConnectionFee omits perUnit.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ChargingSession(\$session: Int!, \$sessionType: ChargingSessionTypeEnum!) { combinedChargingSession(session: \$session, sessionType: \$sessionType) { __typename ...sessionFragment } }  fragment currencyDetailsFragment on CurrencyType { minorUnitConversion isoCode decimalDigits }  fragment priceFragment on PriceComponent { __typename formattedValue ... on ConsumptionRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on TimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ParkingTimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ConnectionFee { currencyDetails { __typename ...currencyDetailsFragment } unitAmount } }  fragment sessionFragment on ChargingSessionType { __typename sessionType createdAt soc approxSpend { amount currency } updatedAt basicStatus duration kwh pk evse { pk physicalReference location { pk chargingLocationPk name address city postalCode country operator { name logoDark supportPhoneNumber supportEmail supportWebsite isGreenEnergy iacConfigOptions { isPlugInSecond timeoutSeconds } pk __typename } __typename } } connector { kilowatts speed priceComponents { __typename ...priceFragment } } ... on RenneLioSessionType { status { status } } }"

    const val OPERATION_ID: String =
        "f3f2e00c1261ba1d5309dd0595a415ff835a53643370405cecbbb698e48dbe73"

    const val OPERATION_NAME: String = "ChargingSession"
  }
}
