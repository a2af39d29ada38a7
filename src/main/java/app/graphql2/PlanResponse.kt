/*
 * Holds the schema object type descriptor named PlanResponse, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class PlanResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlanResponse").build()
  }
}
