/*
 * Holds the schema object type descriptor named PathIndices, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class PathIndices {
  companion object {
    val type: ObjectType = ObjectType.Builder("PathIndices").build()
  }
}
