/*
 * Writes the two variables of the experimental feature toggle mutation into a JSON object the
 * caller has already opened: featureName as a string, then isEnabled as a boolean. Neither adapter
 * takes a nullable value.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ToggleExperimentalFeatureMutation
object FeatureFlagAdapter {
    fun serializeVariables(writer: JsonWriter, value: ToggleExperimentalFeatureMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("featureName")
        StringAdapter.toJson(writer, customScalarAdapters, value.featureName)
        writer.name("isEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
}
