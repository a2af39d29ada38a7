package app.welvivia

/**
 * A [ViewState] for a charging history optional discount information.
 * @param includesDiscount a flag indicating if a discount is included.
 * @param badgeLabel the label being used for the badge.
 */
data class WelviViaInfoDiscountViewState(val includesDiscount: Boolean, val badgeLabel: String)
