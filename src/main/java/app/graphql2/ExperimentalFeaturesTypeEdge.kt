/*
 * Holds the ExperimentalFeaturesTypeEdge object type descriptor, built without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ExperimentalFeaturesTypeEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExperimentalFeaturesTypeEdge").build()
  }
}
