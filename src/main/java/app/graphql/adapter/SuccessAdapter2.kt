/*
 * Reads and writes the result object of the experimental-feature toggle mutation, which has one
 * optional boolean, success. fromJson leaves success null both when the key is absent and when it
 * is a JSON null, because no missingField check follows; toJson always writes the key, writing
 * null when there is no value.
 */
package app.graphql.adapter

import app.graphql3.ToggleExperimentalFeatureMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessAdapter2: Adapter<ToggleExperimentalFeatureMutation.ToggleExperimentalFeature> {

  private val RESPONSE_KEYS = listOf("success")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ToggleExperimentalFeatureMutation.ToggleExperimentalFeature {
    var success: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ToggleExperimentalFeatureMutation.ToggleExperimentalFeature(
        success = success)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ToggleExperimentalFeatureMutation.ToggleExperimentalFeature
  ) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
