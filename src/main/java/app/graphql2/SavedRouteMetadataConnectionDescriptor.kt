/*
 * Exposes the SavedRouteMetadataConnection ObjectType as one companion value, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SavedRouteMetadataConnectionDescriptor {
	companion object {
		val savedRouteMetadataConnection: ObjectType = ObjectType.Builder("SavedRouteMetadataConnection").build()
	}
}
