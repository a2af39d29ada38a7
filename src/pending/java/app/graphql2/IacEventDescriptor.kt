package app.graphql2

import i6.T_2

abstract class IacEventDescriptor {
	companion object {
		/**
		 * The literal is spelled "IACEvent", unlike the Kotlin class name.
		 */
		val iacEvent: T_2 = T_2.a_2("IACEvent").a()
	}
}
