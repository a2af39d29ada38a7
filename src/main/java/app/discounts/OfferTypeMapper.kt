/*
 * Maps each GraphQL discount category choice onto the app's own DiscountType.
 */
package app.discounts

import app.graphql2.SubscriptionsSubscriptionDiscountCategoryChoices

fun SubscriptionsSubscriptionDiscountCategoryChoices.toCategory(): DiscountType {
    return when (this) {
        SubscriptionsSubscriptionDiscountCategoryChoices.PERCENTAGE_OFF_TOTAL -> DiscountType.PERCENTAGE_OFF_TOTAL
        // The catch-all UNKNOWN__ choice maps to DiscountType.UNKNOWN.
        SubscriptionsSubscriptionDiscountCategoryChoices.UNKNOWN__ -> DiscountType.UNKNOWN
    }
}
