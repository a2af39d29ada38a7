package app.graphql2

import i6.T_2

abstract class DisplayOperatorConnectionTypeEdgeDescriptor {
	companion object {
		/**
		 * Evaluated once with the companion; later accesses return the same value.
		 */
		val displayOperatorConnectionTypeEdge: T_2 =
				T_2.a_2("DisplayOperatorConnectionTypeEdge").a()
	}
}
