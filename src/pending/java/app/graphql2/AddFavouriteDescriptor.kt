package app.graphql2

import i6.T_2

abstract class AddFavouriteDescriptor {
	companion object {
		/**
		 * Built a single time on first access and shared by all readers.
		 */
		val addFavourite: T_2 = T_2.a_2("AddFavourite").a()
	}
}
