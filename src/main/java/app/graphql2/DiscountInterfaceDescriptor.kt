package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class DiscountInterfaceDescriptor {
	companion object {
		/**
		 * Built through InterfaceType, not T_2 like the other descriptors here.
		 */
		val discountInterface: InterfaceType = InterfaceType.Builder("DiscountInterface").build()
	}
}
