package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class DiscountInterfaceDescriptor {
	companion object {
		/**
		 * Built through InterfaceType, not ObjectType like the other descriptors here.
		 */
		val discountInterface: InterfaceType = InterfaceType.Builder("DiscountInterface").build()
	}
}
