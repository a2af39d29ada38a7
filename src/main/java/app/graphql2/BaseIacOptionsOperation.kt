/*
 * Holds one shared Apollo ObjectType descriptor for the schema type BaseIACOptions.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class BaseIacOptionsOperation {
  companion object {
    val operationType: ObjectType = ObjectType.Builder(
        "BaseIACOptions").build()
  }
}
