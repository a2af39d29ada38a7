/*
 * Describes a GraphQL mutation that switches a named experimental feature on or off and reads back
 * whether the change succeeded. The featureName and isEnabled properties become the mutation's two
 * variables via FeatureFlagAdapter. The selection tree comes from
 * ToggleExperimentalFeatureSelection, and ToggleExperimentalFeatureAdapter decodes the reply.
 */
package app.graphql3

import app.graphql.ToggleExperimentalFeatureSelection
import app.graphql.adapter.FeatureFlagAdapter
import app.graphql.adapter.ToggleExperimentalFeatureAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two mutations are equal only when both the feature name and the enabled flag
 * match.
 */
data class ToggleExperimentalFeatureMutation(
    val featureName: String,
    val isEnabled: Boolean,
) : Mutation<ToggleExperimentalFeatureMutation.Data> {
    override fun id(): String = "bc5b00a4e486b988e7ee9fc4d942be9df1caa21d11b7a1e560a9f3c546e0eebf"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> =
        ToggleExperimentalFeatureAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        FeatureFlagAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", CommonFields.mutationType)
            .selections(ToggleExperimentalFeatureSelection.INSTANCE.selections)
            .build()

    data class Data(val toggleExperimentalFeature: ToggleExperimentalFeature?) :
        Mutation.Data

    /**
     * success is nullable, so a null result is distinct both from false and from a missing
     * toggleExperimentalFeature object, and callers must handle all three cases.
     */
    data class ToggleExperimentalFeature(val success: Boolean?)

    override fun name(): String = "ToggleExperimentalFeature"

    companion object {
        val document: String
            get() = "mutation ToggleExperimentalFeature(${'$'}featureName: String!, ${'$'}isEnabled: Boolean!) { toggleExperimentalFeature(featureName: ${'$'}featureName, isEnabled: ${'$'}isEnabled) { success } }"
    }
}
