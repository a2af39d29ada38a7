/*
 * Holds one shared Apollo ObjectType descriptor for the schema type Step.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class StepOperation {
  companion object {
    val operationType: ObjectType = ObjectType.Builder("Step").build()
  }
}
