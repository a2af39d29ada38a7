/*
 * Describes the ExperimentalFeatures GraphQL query, which takes no variables and asks for the name
 * and state flags of each experimental feature. The Apollo runtime sends the text from document()
 * or the fixed value from id(). It then reads the response through the adapter from adapter() into
 * the nested value classes: the data object holds an optional connection, the connection holds a
 * list of edges, and each edge holds an optional node. rootField() gives the same selection tree
 * as a CompiledField, built from the shared selection object. The value classes hold fields and
 * define value equality, hashing and labelled toString output.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ExperimentalFeaturesSelection
import app.graphql.adapter.GetExperimentalFeaturesDataAdapter
import app.graphql2.QueryFieldArguments
class ExperimentalFeaturesQuery : Query<ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData> {
  class ExperimentalFeaturesQueryData(
    val experimentalFeatures: ExperimentalFeaturesConnection?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExperimentalFeaturesQueryData) return false

      if (experimentalFeatures != other.experimentalFeatures) return false
      return true
    }

    override fun hashCode(): Int = experimentalFeatures?.hashCode() ?: 0

    override fun toString(): String = "Data(experimentalFeatures=$experimentalFeatures)"
  }

  /**
   * The types allow neither a null edges list nor null entries in it, unlike the connection itself
   * and each edge's node, which may be absent.
   */
  class ExperimentalFeaturesConnection(
    val edges: List<ExperimentalFeaturesEdge>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExperimentalFeaturesConnection) return false

      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int = edges.hashCode()

    override fun toString(): String = "ExperimentalFeatures(edges=$edges)"
  }

  class ExperimentalFeaturesEdge(
    val node: ExperimentalFeaturesNode?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExperimentalFeaturesEdge) return false

      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int = node?.hashCode() ?: 0

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * isEnabled is the only nullable field of a node, while name, hasState and isVisible are always
   * present once a node exists.
   */
  class ExperimentalFeaturesNode(
    val name: String,
    val hasState: Boolean,
    val isEnabled: Boolean?,
    val isVisible: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExperimentalFeaturesNode) return false

      if (name != other.name) return false
      if (hasState != other.hasState) return false
      if (isEnabled != other.isEnabled) return false
      if (isVisible != other.isVisible) return false
      return true
    }

    /**
     * Combines the four fields in declaration order with multiplier 31, and a null isEnabled
     * counts as 0. For example, with name hash N and all three flags false (Boolean false hashes
     * to 1237), the result is ((N*31 + 1237)*31 + 1237)*31 + 1237, wrapping on Int overflow.
     */
    override fun hashCode(): Int = ((name.hashCode() * 31 +
        hasState.hashCode()) * 31 + (isEnabled?.hashCode() ?: 0)) * 31 + isVisible.hashCode()

    override fun toString(): String =
        "Node(name=$name, hasState=$hasState, isEnabled=$isEnabled, isVisible=$isVisible)"
  }

  override fun adapter(): Adapter<ExperimentalFeaturesQueryData> =
      GetExperimentalFeaturesDataAdapter.obj()

  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  /**
   * The operation declares no variables, so this writes nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryFieldArguments.queryType).selections(ExperimentalFeaturesSelection.INSTANCE.selections).build()

  /**
   * With no variables to tell instances apart, every ExperimentalFeaturesQuery equals every other.
   * hashCode therefore depends only on the class, which keeps it consistent with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExperimentalFeaturesQuery) return false

    return true
  }

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query ExperimentalFeatures { experimentalFeatures { edges { node { name hasState isEnabled isVisible } } } }"

    const val OPERATION_NAME: String = "ExperimentalFeatures"

    const val OPERATION_ID: String =
        "62e3f8d040b4c58d0eac95ca3b5b4498853c1ad3a4658e61d0513379d326215e"
  }
}
