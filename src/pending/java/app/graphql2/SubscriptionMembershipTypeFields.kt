package app.graphql2

import i6.T_2

abstract class SubscriptionMembershipTypeFields {
    companion object {
        /**
         * No .b call here, unlike ExperimentalFeaturesType and OperatorType.
         */
        val subscriptionMembershipType = T_2.a_2("SubscriptionMembershipType").a()
    }
}
