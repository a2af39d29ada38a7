package app.graphql.adapter

import app.graphql3.ToggleExperimentalFeatureMutation
import i6.b_2
import i6.z_2
import m6.g_2

object FeatureFlagAdapter {
    /**
     * Writes featureName then isEnabled. withDefaultValues is never read, so both are always
     * written.
     */
    fun serializeVariables(writer: g_2, value: ToggleExperimentalFeatureMutation, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        writer.b1("featureName")
        b_2.a.b(writer, customScalarAdapters, value.featureName)
        writer.b1("isEnabled")
        b_2.f.b(writer, customScalarAdapters, value.isEnabled)
    }
}
