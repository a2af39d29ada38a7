/*
 * Handles the top-level data of the experimental-feature toggle mutation. Its single field is read
 * and written through SuccessAdapter2, wrapped in obj(), which enters and leaves the nested JSON
 * object, and in nullable(), which maps a JSON null to a null field.
 */
package app.graphql.adapter

import app.graphql3.ToggleExperimentalFeatureMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ToggleExperimentalFeatureAdapter: Adapter<ToggleExperimentalFeatureMutation.Data> {

  private val RESPONSE_KEYS = listOf("toggleExperimentalFeature")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ToggleExperimentalFeatureMutation.Data {
    var toggleExperimentalFeature:
        ToggleExperimentalFeatureMutation.ToggleExperimentalFeature? = null
    // The loop returns as soon as selectName gives an index outside RESPONSE_KEYS, so an absent
    // toggleExperimentalFeature key also yields data with a null field.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> toggleExperimentalFeature = SuccessAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else ->
          return ToggleExperimentalFeatureMutation.Data(
              toggleExperimentalFeature = toggleExperimentalFeature)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ToggleExperimentalFeatureMutation.Data
  ) {
    writer.name("toggleExperimentalFeature")
    SuccessAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.toggleExperimentalFeature)
  }
}
