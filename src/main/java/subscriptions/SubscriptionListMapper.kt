/*
 * Builds list rows for stored subscriptions of one status. getSubscriptionsByStatus reads the
 * repository list, keeps the entries with the requested status and maps each through toListItem.
 * The detail line of each row depends on status: a price line for available offers, a date line
 * for subscribed ones and a get-started text otherwise.
 */
package subscriptions

import app.analytics2.StringFormatter
import soldabex.development.DevelopmentSettingsStore
import app.discounts.Subscription
import app.money.MoneyFormatter
import app.presentation.format.DayMonthFormatter
import app.strings.TranslationKey
import app.subscription.SubscriptionRepository
import subscription.cancel.SubscriptionListItem

class SubscriptionListMapper(
    private val subscriptionsRepository: SubscriptionRepository,
    private val electroResources: StringFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val formatDateAsDayMonthAbbreviationUseCase: DayMonthFormatter,
    private val developmentSettingsRepository: DevelopmentSettingsStore
) {
    /**
     * Checked in the order free-trial end, activeTo, renewal date, so an expiry date hides the
     * renewal date; null when none is set.
     */
    private fun describeSubscription(membership: Subscription.Membership): String? {
        return when {
            membership.freeTrialEndDate != null -> electroResources.format(
                TranslationKey.CancelSubscriptionFreeTrialEnds,
                formatDateAsDayMonthAbbreviationUseCase.format(membership.freeTrialEndDate!!)
            )

            membership.activeTo != null -> electroResources.format(
                TranslationKey.SubscriptionsExpires,
                formatDateAsDayMonthAbbreviationUseCase.format(membership.activeTo!!)
            )

            membership.renewalDate != null -> electroResources.format(
                TranslationKey.SubscriptionsRenewalDate,
                formatDateAsDayMonthAbbreviationUseCase.format(membership.renewalDate!!)
            )

            else -> null
        }
    }

    /**
     * DAY periods show price and length, e.g. a 30-day period inserts the formatted fee and 30;
     * MONTH shows the price only; other units give an empty string.
     */
    private fun describeAvailable(subscription: Subscription): String {
        return subscription.grossFee.let { fee ->
            val priceText = moneyFormatter.format(fee)
            when (subscription.subscriptionPeriod.unit) {
                Subscription.PeriodUnit.DAY -> electroResources.format(
                    TranslationKey.SubscriptionsPricePerPeriod,
                    priceText,
                    subscription.subscriptionPeriod.length.toString()
                )

                Subscription.PeriodUnit.MONTH -> electroResources.format(
                    TranslationKey.SubscriptionsPricePerMonth,
                    priceText
                )

                else -> ""
            }
        }
    }

    /**
     * Title and image come from the operator, and the subtitle from offerSummary.
     */
    private fun toListItem(subscription: Subscription): SubscriptionListItem {
        return SubscriptionListItem(
            subtitle = subscription.offerSummary,
            id = subscription.id,
            detail = when (subscription.status) {
                Subscription.SubscriptionStatus.AVAILABLE -> describeAvailable(subscription)

                // The detail is null when a subscribed entry has no membership or no date.
                Subscription.SubscriptionStatus.SUBSCRIBED -> {
                    subscription.membership?.let(::describeSubscription)
                }

                else -> {
                    electroResources.format(TranslationKey.SubscriptionsGetStarted)
                }
            },
            title = subscription.operator.name,
            imageUrl = subscription.operator.logoUrl,
            isPendingCancellation = subscription.membership?.pendingCancellation ?: false,
            status = subscription.status
        )
    }

    /**
     * A missing repository list is treated as empty, so the result is an empty list rather than
     * null.
     */
    fun getSubscriptionsByStatus(status: Subscription.SubscriptionStatus): List<SubscriptionListItem> {
        return subscriptionsRepository
            .getSubscriptions().orEmpty()
            .filter { subscription ->
                subscription.status == status
            }
            .map(::toListItem)
    }
}
