package app.graphql2

import i6.T_2

abstract class RenneLioSessionTypeConnectionDescriptor {
	companion object {
		/**
		 * A single value built on first companion access and then shared.
		 */
		val renneLioSessionTypeConnection: T_2 =
				T_2.a_2("RenneLioSessionTypeConnection").a()
	}
}
