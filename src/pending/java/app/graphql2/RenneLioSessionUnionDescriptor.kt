package app.graphql2

import i6.T_2

abstract class RenneLioSessionUnionDescriptor {
	companion object {
		/**
		 * Reads both variant .type values when this companion is initialized.
		 */
		val renneLioSessionType: T_2 = T_2.a_2("RenneLioSessionType")
				.b(listOf(RenneLioSessionVariantDescriptor.type,
				DisplayOperatorVariantDescriptor.type)).a()
	}
}
