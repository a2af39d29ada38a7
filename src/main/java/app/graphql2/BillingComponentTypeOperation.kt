/*
 * Holds one shared Apollo ObjectType descriptor for the schema type BillingComponentType.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class BillingComponentTypeOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("BillingComponentType").build()
  }
}
