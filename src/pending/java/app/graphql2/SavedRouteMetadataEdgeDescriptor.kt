package app.graphql2

import i6.T_2

abstract class SavedRouteMetadataEdgeDescriptor {
	companion object {
		/**
		 * Evaluated once on first companion access and shared afterwards.
		 */
		val savedRouteMetadataEdge: T_2 = T_2.a_2("SavedRouteMetadataEdge")
				.a()
	}
}
