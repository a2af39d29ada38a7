package app.graphql3

import app.charging.graphql.ReportSummaryEvseFragment
import app.charging.graphql.ReportSummaryLocationFragment
import app.graphql.ChargingLocationSelections
import app.graphql.adapter.ChargingLocationWrapperAdapter
import app.graphql.adapter.LocationInputAdapter3
import app.graphql2.ConnectorStatus
import app.graphql2.GeoPointInput
import app.graphql2.LocationAlertType
import app.graphql2.LocationAlertTypeDetail
import app.graphql2.QueryType
import app.time.Timestamp

data class ChargingLocationLiveDataQuery(
    val locationId: String,
    val userCoordinates: i6.W_2<GeoPointInput>,
) : i6.Y_2<ChargingLocationLiveDataQuery.Data> {

  /**
   * chargingLocation is non-null here, whereas ChargingLocationDistanceQuery allows null.
   */
  data class Data(
    val chargingLocation: ChargingLocation,
  ) : i6.Y_2.a_2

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
   * Both node and the enclosing Evses may be null, but an edges list, once present, is non-null.
   */
  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val pk: Int,
    val lastSessionStartedAt: Timestamp?,
    val status: ConnectorStatus?,
    val reportSummaryEVSEFragment: ReportSummaryEvseFragment?,
  )

  data class Alert(
    val content: String,
    val type: LocationAlertType,
    val typeDetail: LocationAlertTypeDetail?,
  )

  override fun b(): String = "3f4ae53d1153b206cf9ae658fd07b93a2471453e332f5b60b35f10c2fff8edee"

  override fun c(): String = document()

  override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaultValues: Boolean) {
    LocationInputAdapter3.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun f(): String = "ChargingLocationLiveData"

  override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryType.type)
    .d(ChargingLocationSelections.root)
    .b()

  override fun a(): i6.a_2<Data> = i6.b_2.d(ChargingLocationWrapperAdapter, false, 1, null)

  companion object {
    // Both fragment definitions are appended after the operation; every ...spread in the query
    // body needs its definition in this same string, or the document is invalid GraphQL.
    fun document(): String = "query ChargingLocationLiveData(\$locationId: String!, \$userCoordinates: GeoPointInput) { chargingLocation(pk: \$locationId, userCoordinates: \$userCoordinates) { __typename distance ...reportSummaryLocationFragment evses { edges { node { __typename pk lastSessionStartedAt status ...reportSummaryEVSEFragment } } } alerts { content type typeDetail } chargingLocationPk } }  fragment reportSummaryLocationFragment on ChargingLocationMetadataType { reportSummary { id reportedAt category } chargingLocationPk __typename }  fragment reportSummaryEVSEFragment on ChargingEVSEMetadataType { reportSummary { id reportedAt category } }"
  }
}
