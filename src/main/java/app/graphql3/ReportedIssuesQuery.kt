/*
 * Describes the ReportedIssues query, which takes one required locationId and returns the state of
 * each issue flagged for that charging location. serializeVariables gives this instance to
 * LocationInputAdapter to write $locationId. The adapter from adapter() reads the flaggedIssues
 * connection into the data, connection, edge and node classes. rootField() builds the matching
 * selection tree under the query type. Queries with the same locationId are equal and hash alike.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.FlaggedIssuesSelection
import app.graphql.adapter.FlaggedIssuesAdapter
import app.graphql.adapter.LocationInputAdapter
import app.graphql2.CommunityFlaggedIssueStateChoice
import app.graphql2.QueryFieldArguments
class ReportedIssuesQuery(
    val locationId: String,
) : Query<ReportedIssuesQuery.ReportedIssuesQueryData> {
  class ReportedIssuesQueryData(
    val flaggedIssues: ReportedIssuesConnection?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedIssuesQueryData) return false

      if (flaggedIssues != other.flaggedIssues) return false
      return true
    }

    override fun hashCode(): Int = flaggedIssues?.hashCode() ?: 0

    override fun toString(): String = "Data(flaggedIssues=$flaggedIssues)"
  }

  /**
   * Both the list entries and each edge's node may be null, so reading a state needs a check for
   * the connection, the edge and the node.
   */
  class ReportedIssuesConnection(
    val edges: List<ReportedIssuesEdge?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedIssuesConnection) return false

      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int = edges.hashCode()

    override fun toString(): String = "FlaggedIssues(edges=$edges)"
  }

  class ReportedIssuesEdge(
    val node: ReportedIssuesNode?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedIssuesEdge) return false

      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int = node?.hashCode() ?: 0

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * Only state is selected, so a node carries no identifier, and two issues in the same state
   * compare equal.
   */
  class ReportedIssuesNode(
    val state: CommunityFlaggedIssueStateChoice,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportedIssuesNode) return false

      if (state != other.state) return false
      return true
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "Node(state=$state)"
  }

  override fun adapter(): Adapter<ReportedIssuesQueryData> = FlaggedIssuesAdapter.obj()

  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole query as the value. Its only property, locationId, is the one variable the
    // document declares.
    LocationInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryFieldArguments.queryType).selections(FlaggedIssuesSelection.INSTANCE.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportedIssuesQuery) return false

    if (locationId != other.locationId) return false
    return true
  }

  /**
   * Uses only locationId, the same single field that equals compares.
   */
  override fun hashCode(): Int = locationId.hashCode()

  override fun toString(): String = "ReportedIssuesQuery(locationId=$locationId)"

  companion object {
    /**
     * $locationId is passed as the chargingLocation argument of flaggedIssues. The backslashes
     * keep it literal rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ReportedIssues(\$locationId: String!) { flaggedIssues(chargingLocation: \$locationId) { edges { node { state } } } }"

    const val OPERATION_NAME: String = "ReportedIssues"

    const val OPERATION_ID: String =
        "dbd0cc69604db3931f18fd4ad8b485633b615690ae14451b07c662f8ec27cab0"
  }
}
