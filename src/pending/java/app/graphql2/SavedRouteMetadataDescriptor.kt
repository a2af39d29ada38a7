package app.graphql2

import i6.T_2

abstract class SavedRouteMetadataDescriptor {
	companion object {
		/**
		 * A single shared value, created on first access to the companion.
		 */
		val savedRouteMetadata: T_2 = T_2.a_2("SavedRouteMetadata").a()
	}
}
