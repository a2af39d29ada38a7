package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.ExperimentalFeaturesQuery

/**
 * Reads name, hasState, isEnabled and isVisible for one experimental-feature node.
 */
object ConnectorStateAdapter : Adapter<ExperimentalFeaturesQuery.ExperimentalFeaturesNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExperimentalFeaturesQuery.ExperimentalFeaturesNode {
    var name: String? = null
    var hasState: Boolean? = null
    var isEnabled: Boolean? = null
    var isVisible: Boolean? = null

    while (true) {
      // Indices 0 to 3 follow the order of RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasState = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> isEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> isVisible = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // name, hasState and isVisible are checked here in that order; isEnabled is never checked and
    // stays null when its key is absent.
    if (name == null) {
      AdapterUtils.missingField(reader, "name")
    }

    if (hasState == null) {
      AdapterUtils.missingField(reader, "hasState")
    }

    if (isVisible == null) {
      AdapterUtils.missingField(reader, "isVisible")
    }

    return ExperimentalFeaturesQuery.ExperimentalFeaturesNode(
      name = name,
      hasState = hasState,
      isEnabled = isEnabled,
      isVisible = isVisible
    )
  }

  /**
   * All four names are always written, including isEnabled.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExperimentalFeaturesQuery.ExperimentalFeaturesNode) {
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("hasState")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasState)

    writer.name("isEnabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

    writer.name("isVisible")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "hasState",
    "isEnabled",
    "isVisible"
  )
}
