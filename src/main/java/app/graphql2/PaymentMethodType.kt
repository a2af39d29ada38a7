/*
 * Holds the schema object type descriptor named PaymentMethodType, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class PaymentMethodType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaymentMethodType").build()
  }
}
