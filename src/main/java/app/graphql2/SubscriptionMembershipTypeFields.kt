/*
 * Builds once, in a companion object, the ObjectType named "SubscriptionMembershipType".
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SubscriptionMembershipTypeFields {
    companion object {
        val subscriptionMembershipType = ObjectType.Builder("SubscriptionMembershipType").build()
    }
}
