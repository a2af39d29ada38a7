/*
 * Maps one experimental feature node between JSON and
 * ExperimentalFeaturesQuery.ExperimentalFeaturesNode. Three of the four keys are required and are
 * checked after the read loop. isEnabled alone is optional and is read and written with the
 * nullable Boolean adapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ExperimentalFeaturesQuery

object ConnectorStateAdapter : Adapter<ExperimentalFeaturesQuery.ExperimentalFeaturesNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExperimentalFeaturesQuery.ExperimentalFeaturesNode {
    var name: String? = null
    var hasState: Boolean? = null
    var isEnabled: Boolean? = null
    var isVisible: Boolean? = null

    // Keys may arrive in any order. selectName matches each one against RESPONSE_NAMES, and any
    // result without a branch ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasState = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> isEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> isVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each check throws via missingField, and the first failure stops parsing.
    // {"name":"a","hasState":true} fails on isVisible, while
    // {"name":"a","hasState":true,"isVisible":false} succeeds with isEnabled null.
    if (name == null) {
      missingField(reader, "name")
    }

    if (hasState == null) {
      missingField(reader, "hasState")
    }

    if (isVisible == null) {
      missingField(reader, "isVisible")
    }

    return ExperimentalFeaturesQuery.ExperimentalFeaturesNode(
      name = name,
      hasState = hasState,
      isEnabled = isEnabled,
      isVisible = isVisible
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExperimentalFeaturesQuery.ExperimentalFeaturesNode) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("hasState")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasState)

    // isEnabled is written even when null, which produces an explicit JSON null rather than
    // leaving the key out.
    writer.name("isEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

    writer.name("isVisible")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "hasState",
    "isEnabled",
    "isVisible"
  )
}
