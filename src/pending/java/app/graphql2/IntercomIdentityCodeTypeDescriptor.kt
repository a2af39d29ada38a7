package app.graphql2

import i6.T_2

abstract class IntercomIdentityCodeTypeDescriptor {
	companion object {
		/**
		 * Built once on first companion access, then shared by every caller.
		 */
		val intercomIdentityCodeType: T_2 = T_2.a_2("IntercomIdentityCodeType")
				.a()
	}
}
