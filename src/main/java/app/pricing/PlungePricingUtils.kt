/*
 * Section predicates: any event present, or any event active; both return false for an empty list.
 */
package app.pricing

fun hasNonEmptyGroup(
    groups: List<PlungePricingEventsSectionViewState>
): Boolean = groups.any {
    it.events.isNotEmpty()
}

fun hasActiveOperator(
    groups: List<PlungePricingEventsSectionViewState>
): Boolean = groups.any { group ->
    group.events.any { it.isActive }
}
