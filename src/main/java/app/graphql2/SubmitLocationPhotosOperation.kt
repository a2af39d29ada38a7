/*
 * Holds one shared Apollo ObjectType descriptor for the schema type SubmitLocationPhotos.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SubmitLocationPhotosOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("SubmitLocationPhotos").build()
  }
}
