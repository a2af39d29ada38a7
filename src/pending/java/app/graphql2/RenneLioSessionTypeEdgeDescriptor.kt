package app.graphql2

import i6.T_2

abstract class RenneLioSessionTypeEdgeDescriptor {
	companion object {
		/**
		 * Created on first companion access and reused after that.
		 */
		val renneLioSessionTypeEdge: T_2 =
				T_2.a_2("RenneLioSessionTypeEdge").a()
	}
}
