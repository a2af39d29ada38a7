package app.graphql2

import i6.T_2

abstract class SavedRouteMetadataConnectionDescriptor {
	companion object {
		/**
		 * Initialized once with the companion; every access returns this same value.
		 */
		val savedRouteMetadataConnection: T_2 = T_2.a_2("SavedRouteMetadataConnection").a()
	}
}
