/*
 * Holds the activation screen's explanatory text, number placeholder and format warning.
 */
package app.calsavel

internal data class MinevoActivationViewState(
    val text: String,
    val hexPlaceholder: String,
    val formatWarning: String,
)
