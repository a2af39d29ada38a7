/*
 * Describes a GraphQL query for the live state of one charging location: its distance, each EVSE's
 * status and last session start, its alerts, and report summaries brought in through two
 * fragments. LocationInputAdapter3 writes the variables. ChargingLocationWrapperAdapter parses the
 * response into the nested chain Data, ChargingLocation, Evses, Edge and Node. The companion holds
 * the full operation text with both fragment definitions.
 */
package app.graphql3



import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.ReportSummaryEvseFragment
import app.charging.graphql.ReportSummaryLocationFragment
import app.graphql.ChargingLocationSelections
import app.graphql.adapter.ChargingLocationWrapperAdapter
import app.graphql.adapter.LocationInputAdapter3
import app.graphql2.ConnectorStatus
import app.graphql2.GeoPointInput
import app.graphql2.LocationAlertType2
import app.graphql2.LocationAlertTypeDetail
import app.graphql2.QueryType
data class ChargingLocationLiveDataQuery(
    val locationId: String,
    val userCoordinates: Optional<GeoPointInput>,
) : Query<ChargingLocationLiveDataQuery.Data> {

  /**
   * chargingLocation is non-null here, whereas the distance query's Data allows it to be null.
   */
  data class Data(
    val chargingLocation: ChargingLocation,
  ) : Query.Data

  data class ChargingLocation(
    val __typename: String,
    val distance: Double?,
    val evses: Evses?,
    val alerts: List<Alert>?,
    val chargingLocationPk: String,
    val reportSummaryLocationFragment: ReportSummaryLocationFragment,
  )

  data class Evses(
    val edges: List<Edge>,
  )

  /**
   * node is nullable, so code that walks the edges has to skip edges without a node.
   */
  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val pk: Int,
    val lastSessionStartedAt: Instant?,
    val status: ConnectorStatus?,
    val reportSummaryEVSEFragment: ReportSummaryEvseFragment?,
  )

  data class Alert(
    val content: String,
    val type: LocationAlertType2,
    val typeDetail: LocationAlertTypeDetail?,
  )

  override fun id(): String = "3f4ae53d1153b206cf9ae658fd07b93a2471453e332f5b60b35f10c2fff8edee"

  override fun document(): String = Companion.document()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    LocationInputAdapter3.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun name(): String = "ChargingLocationLiveData"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(ChargingLocationSelections.INSTANCE.chargingLocationSelections)
    .build()

  override fun adapter(): Adapter<Data> = ChargingLocationWrapperAdapter.obj()

  companion object {
    // Each fragment's reportSummary fields are stored in the reportSummaryLocationFragment and
    // reportSummaryEVSEFragment properties, not directly on ChargingLocation and Node.
    fun document(): String = "query ChargingLocationLiveData(\$locationId: String!, \$userCoordinates: GeoPointInput) { chargingLocation(pk: \$locationId, userCoordinates: \$userCoordinates) { __typename distance ...reportSummaryLocationFragment evses { edges { node { __typename pk lastSessionStartedAt status ...reportSummaryEVSEFragment } } } alerts { content type typeDetail } chargingLocationPk } }  fragment reportSummaryLocationFragment on ChargingLocationMetadataType { reportSummary { id reportedAt category } chargingLocationPk __typename }  fragment reportSummaryEVSEFragment on ChargingEVSEMetadataType { reportSummary { id reportedAt category } }"
  }
}
