package app.graphql2

import i6.T_2

abstract class SecretDataTypeDescriptor {
	companion object {
		/**
		 * Initialized once when the companion is first touched, then reused.
		 */
		val secretDataType: T_2 = T_2.a_2("SecretDataType").a()
	}
}
