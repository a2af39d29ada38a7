package app.graphql2

import i6.T_2

abstract class DisplayOperatorTypeDescriptor {
	companion object {
		/**
		 * Unlike most descriptors here, this also passes "pk" and the variant type.
		 */
		val displayOperatorType: T_2 = T_2.a_2("DisplayOperatorType")
				.c(listOf("pk")).b(listOf(DisplayOperatorVariantDescriptor.type)).a()
	}
}
