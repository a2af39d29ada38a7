/*
 * Holds the schema object type descriptor named PaymentRecordType, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class PaymentRecordType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaymentRecordType").build()
  }
}
