/*
 * Reads and writes the top-level data object of ExperimentalFeaturesQuery, whose single field,
 * experimentalFeatures, is optional. That field's contents are passed to EdgeListAdapter3 as a
 * nullable object, so this adapter only handles the outer key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ExperimentalFeaturesQuery

object GetExperimentalFeaturesDataAdapter : Adapter<ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData> {
    /**
     * Index 0 of this list corresponds to branch 0 of the when below.
     */
    private val RESPONSE_NAMES = listOf("experimentalFeatures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData {
        var experimentalFeatures: ExperimentalFeaturesQuery.ExperimentalFeaturesConnection? = null

        // Keys are read until selectName returns a value outside this list. Only the last
        // experimentalFeatures value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> experimentalFeatures = EdgeListAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check is made here, so a response that lacks the key or has it as null
        // yields experimentalFeatures = null and does not fail.
        return ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData(
            experimentalFeatures = experimentalFeatures
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData) {
        writer.name("experimentalFeatures")
        // The nullable wrapper writes a JSON null when the field is null, so the key is always
        // written.
        EdgeListAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.experimentalFeatures)
    }
}
