/*
 * Internal page for the order-limit case, with text for the business-creation button.
 */
package app.minevo

internal data class MinevoOrderLimitDataModel(
        val title: String?,
        val subtitle: String,
        val infoText: String,
        val createBusinessButtonText: String): MinevoViewState()
