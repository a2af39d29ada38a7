/*
 * Groups pricing event rows under a header, with separate empty-state text.
 */
package app.pricing

data class PlungePricingEventsSectionViewState(
    val header: String,
    val emptyStateText: String,
    val events: List<PlungePricingEventViewState>
)
