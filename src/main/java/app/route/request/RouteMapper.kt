/*
 * Converts subscription-offer query responses into Subscription domain objects. toRoutes walks the
 * connection edges and calls toRoute on each node that is present. toRoute builds the nested
 * Discount, Money, Operator, Period and Membership values. It uses toVisibility, toStatus and
 * toPeriod to map generated enums onto domain enums, with UNKNOWN__ going to UNKNOWN.
 */
package app.route.request

import app.discounts.Discount
import app.discounts.toCategory
import app.discounts.Operator
import app.discounts.Subscription
import app.graphql2.SubscriptionOfferCategory
import app.graphql2.SubscriptionPeriodTimeUnit
import app.graphql2.UserSubscriptionStatus
import app.graphql3.SubscriptionOffersQuery
import app.money.Money
import com.apollographql.apollo.api.ApolloResponse

/**
 * Returns null when data, subscriptionOffers or edges is null. Otherwise it drops null edges and
 * edges without a node, so edges [A, null, edge with null node] yield [A.toRoute()], and an empty
 * edge list yields an empty list.
 */
fun ApolloResponse<SubscriptionOffersQuery.Data>.toRoutes() =
    data?.subscriptionOffers?.edges?.map { node ->
        val route = node?.node
        if (node != null && route != null) {
            route.toRoute()
        } else {
            null
        }
    }?.let { routes ->
        routes
            .filterNotNull()
    }

/**
 * This when is exhaustive over the generated enum, so any constant added to that enum must be
 * mapped here before the code compiles; the same holds for toPeriod and toStatus.
 */
fun SubscriptionOfferCategory.toVisibility(): Subscription.OfferVisibility = when (this) {
    SubscriptionOfferCategory.PRIVATE -> Subscription.OfferVisibility.PRIVATE
    SubscriptionOfferCategory.PUBLIC -> Subscription.OfferVisibility.PUBLIC
    SubscriptionOfferCategory.UNKNOWN__ -> Subscription.OfferVisibility.UNKNOWN
}

/**
 * A missing subscriptionMembership leaves both membershipId and membership null. A missing
 * description or terms link becomes an empty string. The operator logo comes from logoDark, and
 * renewalDate is read from currentPeriodEnd.
 */
fun SubscriptionOffersQuery.Node.toRoute(): Subscription =
    Subscription(
        discount = Discount(
            category = discountCategory.toCategory(),
            rate = discountRate
        ),
        grossFee = Money.MajorUnit(grossFee, currencyCode),
        id = id,
        offerId = pk,
        membershipId = subscriptionMembership?.pk,
        offerType = offerType.toVisibility(),
        offerDescription = offerDescription ?: "",
        offerSummary = shortOfferSummary,
        operator = Operator(
            name = operator.name,
            logoUrl = operator.logoDark
        ),
        status = statusForAccount.toStatus(),
        subscriptionPeriod = Subscription.Period(
            length = subscriptionPeriodLength,
            unit = subscriptionPeriodUnit.toPeriod()
        ),
        trialLength = trialLength,
        termsDescription = termsDescription,
        termsAndConditionsLink = termsAndConditionsUrl ?: "",
        membership = subscriptionMembership?.let { membershipNode ->
            Subscription.Membership(
                pk = membershipNode.pk,
                isActive = membershipNode.isActive,
                pendingCancellation = membershipNode.pendingCancellation,
                activeTo = membershipNode.activeTo,
                renewalDate = membershipNode.currentPeriodEnd,
                freeTrialEndDate = membershipNode.trialEnd
            )
        }
    )

fun SubscriptionPeriodTimeUnit.toPeriod() = when (this) {
    SubscriptionPeriodTimeUnit.DAY -> Subscription.PeriodUnit.DAY
    SubscriptionPeriodTimeUnit.MONTH -> Subscription.PeriodUnit.MONTH
    SubscriptionPeriodTimeUnit.UNKNOWN__ -> Subscription.PeriodUnit.UNKNOWN
}

fun UserSubscriptionStatus.toStatus() = when (this) {
    UserSubscriptionStatus.AVAILABLE -> Subscription.SubscriptionStatus.AVAILABLE
    UserSubscriptionStatus.SUBSCRIBED -> Subscription.SubscriptionStatus.SUBSCRIBED
    UserSubscriptionStatus.UNKNOWN__ -> Subscription.SubscriptionStatus.UNKNOWN
}
