/*
 * Drops every item whose id is in the disabled list and keeps the order of the rest.
 */
package app.solveren

import experiments.DorbeLorItem

internal fun List<DorbeLorItem>.filterDisabledFeatures(
    disabledFeatureIds: List<String>
): List<DorbeLorItem> = filter { disabledFeatureIds.contains(it.id).not() }
