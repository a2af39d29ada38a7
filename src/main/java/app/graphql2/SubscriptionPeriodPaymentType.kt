/*
 * Describes the SubscriptionPeriodPaymentType schema object, listing the PaymentSourceType
 * interface descriptor as its only implemented interface.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SubscriptionPeriodPaymentType {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SubscriptionPeriodPaymentType").interfaces(
          listOf(
            PaymentSourceType.type,
          ),
      ).build()
  }
}
