/*
 * Maps the experimental-features query result to DorbeLorItem values and reads the success flag
 * from the toggle mutation. Both throw through !! if the list, an edge, a node, isEnabled or
 * success is null.
 */
package app.data.repo

import experiments.DorbeLorItem
import app.graphql3.ExperimentalFeaturesQuery
import app.graphql3.ToggleExperimentalFeatureMutation

fun ExperimentalFeaturesQuery.ExperimentalFeaturesQueryData.toItems(): List<DorbeLorItem> {
    return this.experimentalFeatures!!.edges.map { edge ->
        edge!!.node!!.let { feature ->
            DorbeLorItem(
                id = feature.name,
                isUserEnabled = feature.isEnabled!!,
                isConfigurable = feature.hasState,
                isVisible = feature.isVisible
            )
        }
    }
}

fun ToggleExperimentalFeatureMutation.Data.toBoolean(): Boolean {
    return this.toggleExperimentalFeature!!.success!!
}
