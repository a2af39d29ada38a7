/*
 * Holds one shared Apollo ObjectType descriptor for the schema type LogIn.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class LogInOperation {
  companion object {
    val operationType: ObjectType = ObjectType.Builder(
        "LogIn").build()
  }
}
