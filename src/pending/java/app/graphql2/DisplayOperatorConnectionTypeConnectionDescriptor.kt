package app.graphql2

import i6.T_2

abstract class DisplayOperatorConnectionTypeConnectionDescriptor {
	companion object {
		/**
		 * Created once with the companion and reused by every caller.
		 */
		val displayOperatorConnectionTypeConnection: T_2 =
				T_2.a_2("DisplayOperatorConnectionTypeConnection").a()
	}
}
