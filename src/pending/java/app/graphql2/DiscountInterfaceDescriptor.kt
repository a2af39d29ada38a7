package app.graphql2

import i6.M_2

abstract class DiscountInterfaceDescriptor {
	companion object {
		/**
		 * Built through M_2, not T_2 like the other descriptors here.
		 */
		val discountInterface: M_2 = M_2.a_2("DiscountInterface").a()
	}
}
