/*
 * Builds the detail-screen model for one stored subscription, turning its membership dates,
 * period, trial and fee into localized text. getSubscriptionDetails looks the subscription up by
 * id in the repository and hands it to toDetailsModel, which calls the describe helpers. Each
 * helper picks the first matching case in a fixed order and falls back to an empty string or null.
 * All dates go through the day-month formatter and all text through the string formatter.
 */
package subscriptions

import app.analytics2.StringFormatter
import app.discounts.Subscription
import app.money.MoneyFormatter
import app.presentation.format.DayMonthFormatter
import app.strings.TranslationKey
import app.subscription.SubscriptionRepository
import subscription.cancel.SubscriptionData

class SubscriptionDetailsMapper(
    private val subscriptionsRepository: SubscriptionRepository,
    private val electroResources: StringFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val formatDateAsDayMonthAbbreviationUseCase: DayMonthFormatter
) {
    /**
     * The free-trial end date wins over the renewal date, so a membership with both shows the
     * free-trial alert; the cancel button label is passed as the second format argument.
     */
    private fun describePaymentDate(membership: Subscription.Membership): String {
        return when {
            membership.freeTrialEndDate != null -> {
                electroResources.format(
                    TranslationKey.SubscriptionsCancelFreeTrialAlertText,
                    formatDateAsDayMonthAbbreviationUseCase.format(membership.freeTrialEndDate!!),
                    electroResources.format(TranslationKey.CancelSubscriptionButtonText)
                )
            }

            membership.renewalDate != null -> electroResources.format(
                TranslationKey.SubscriptionsCancelAlertText,
                formatDateAsDayMonthAbbreviationUseCase.format(membership.renewalDate!!),
                electroResources.format(TranslationKey.CancelSubscriptionButtonText)
            )

            else -> ""
        }
    }

    /**
     * A pending cancellation overrides the billing period text. For a DAY period the length is
     * inserted, e.g. length 7 puts 7 into the charged-to-account text; MONTH uses a fixed text
     * without the length, and other units give an empty string.
     */
    private fun describePeriod(subscription: Subscription): String {
        return when {
            subscription.membership?.pendingCancellation == true -> {
                electroResources.format(TranslationKey.SubscriptionsCancelledAlertTitle)
            }

            subscription.subscriptionPeriod.unit == Subscription.PeriodUnit.DAY -> {
                electroResources.format(
                    TranslationKey.SubscriptionsChargedToAccountPeriod,
                    subscription.subscriptionPeriod.length.toString()
                )
            }

            subscription.subscriptionPeriod.unit == Subscription.PeriodUnit.MONTH -> {
                electroResources.format(TranslationKey.SubscriptionsChargedToAccountMonthly)
            }

            else -> ""
        }
    }

    /**
     * Subscribed members with a free-trial end date get that date. Available offers with a
     * positive trial get the trial length in days or months, e.g. trialLength 14 with a DAY period
     * selects the free-days text with 14. Zero or negative trials, other units and other statuses
     * give null.
     */
    private fun describeRemainingUnits(subscription: Subscription): String? {
        return when {
            subscription.status == Subscription.SubscriptionStatus.SUBSCRIBED &&
                    subscription.membership?.freeTrialEndDate != null -> {
                if (subscription.membership?.freeTrialEndDate != null) {
                    electroResources.format(
                        TranslationKey.CancelSubscriptionFreeTrialEnds,
                        formatDateAsDayMonthAbbreviationUseCase.format(subscription.membership?.freeTrialEndDate!!),
                        electroResources.format(TranslationKey.CancelSubscriptionButtonText)
                    )
                } else {
                    null
                }
            }

            subscription.status == Subscription.SubscriptionStatus.AVAILABLE &&
                    subscription.trialLength > 0 &&
                    subscription.subscriptionPeriod.unit == Subscription.PeriodUnit.DAY -> {
                electroResources.format(
                    TranslationKey.SubscriptionGetStartedFreeDays,
                    subscription.trialLength.toString()
                )
            }

            subscription.status == Subscription.SubscriptionStatus.AVAILABLE &&
                    subscription.trialLength > 0 &&
                    subscription.subscriptionPeriod.unit == Subscription.PeriodUnit.MONTH -> {
                electroResources.format(
                    TranslationKey.SubscriptionGetStartedFreeMonths,
                    subscription.trialLength.toString()
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * No membership means the get-started text, whatever the status. A pending cancellation shows
     * the expiry only when activeTo is set; without it, a subscribed membership falls through to
     * the renewal date.
     */
    private fun describeEndDate(subscription: Subscription): String {
        return when {
            subscription.membership == null -> {
                electroResources.format(TranslationKey.SubscriptionsGetStarted)
            }

            subscription.membership?.pendingCancellation == true
                    && subscription.membership?.activeTo != null -> {
                electroResources.format(
                    TranslationKey.SubscriptionsExpires,
                    formatDateAsDayMonthAbbreviationUseCase.format(subscription.membership?.activeTo!!)
                )
            }

            subscription.status == Subscription.SubscriptionStatus.SUBSCRIBED &&
                    subscription.membership?.renewalDate != null -> {
                electroResources.format(
                    TranslationKey.SubscriptionsRenewalDate,
                    formatDateAsDayMonthAbbreviationUseCase.format(subscription.membership?.renewalDate!!)
                )
            }

            else -> ""
        }
    }

    /**
     * Several fields reuse the same source: offerSummary fills both descriptionText and title,
     * offerDescription fills the terms URL, and offerId fills the recurring text. paymentDateText
     * is empty when there is no membership, and isCancelled defaults to false.
     */
    private fun toDetailsModel(subscription: Subscription): SubscriptionData {
        return SubscriptionData(
            paymentDateText = subscription.membership?.let(::describePaymentDate) ?: "",
            descriptionText = subscription.offerSummary,
            remainingUnitsText = describeRemainingUnits(subscription),
            termsAndConditionsUrl = subscription.offerDescription ?: "",
            id = subscription.id,
            recurringText = subscription.offerId,
            endDate = describeEndDate(subscription),
            membershipId = subscription.membershipId,
            name = subscription.operator.name,
            title = subscription.offerSummary,
            isCancelled = subscription.membership?.pendingCancellation ?: false,
            status = subscription.status,
            period = subscription.subscriptionPeriod,
            price = moneyFormatter.format(subscription.grossFee),
            duration = describePeriod(subscription),
            contractMessage = subscription.termsDescription,
            termsAndConditions = electroResources.format(TranslationKey.TermsOfUse),
            activeTo = subscription.membership?.activeTo.toString(),
            remainingUnits = subscription.trialLength
        )
    }

    /**
     * Returns null when the repository has no list or no entry has this id; if ids repeat, the
     * first match wins.
     */
    fun getSubscriptionDetails(subscriptionId: String): SubscriptionData? {
        return subscriptionsRepository
            .getSubscriptions()
            ?.find { it.id == subscriptionId }
            ?.let { subscription ->
                toDetailsModel(subscription)
            }
    }
}
