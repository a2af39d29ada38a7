/*
 * Exposes the SavedRouteMetadata ObjectType as one companion value, built by name.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SavedRouteMetadataDescriptor {
	companion object {
		val savedRouteMetadata: ObjectType = ObjectType.Builder("SavedRouteMetadata").build()
	}
}
