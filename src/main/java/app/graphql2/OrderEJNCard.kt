/*
 * Holds the schema object type descriptor named OrderEJNCard, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class OrderEJNCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderEJNCard").build()
  }
}
