/*
 * Exposes the SavedRouteMetadataEdge ObjectType as one companion value, built by name only.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SavedRouteMetadataEdgeDescriptor {
	companion object {
		val savedRouteMetadataEdge: ObjectType = ObjectType.Builder("SavedRouteMetadataEdge")
				.build()
	}
}
