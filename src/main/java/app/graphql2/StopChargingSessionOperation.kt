/*
 * Holds one shared Apollo ObjectType descriptor for the schema type StopChargingSession.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class StopChargingSessionOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("StopChargingSession").build()
  }
}
