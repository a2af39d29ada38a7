package app.graphql2

import i6.T_2

abstract class AddKrakenMembershipDescriptor {
	companion object {
		/**
		 * Initialized once with the companion and returned unchanged on each access.
		 */
		val addKrakenMembership: T_2 = T_2.a_2("AddKrakenMembership").a()
	}
}
