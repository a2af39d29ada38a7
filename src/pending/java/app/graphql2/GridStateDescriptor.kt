package app.graphql2

import i6.T_2

abstract class GridStateDescriptor {
	companion object {
		/**
		 * Evaluated once on the first companion access and reused after that.
		 */
		val gridState: T_2 = T_2.a_2("GridState").a()
	}
}
