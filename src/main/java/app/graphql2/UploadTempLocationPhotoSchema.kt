/*
 * Holds the descriptor for GraphQL object UploadTempLocationPhoto, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UploadTempLocationPhotoSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UploadTempLocationPhoto").build()
  }
}
