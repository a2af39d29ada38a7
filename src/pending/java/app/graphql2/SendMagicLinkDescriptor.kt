package app.graphql2

import i6.T_2

abstract class SendMagicLinkDescriptor {
	companion object {
		/**
		 * One shared value, built when the companion is first accessed.
		 */
		val sendMagicLink: T_2 = T_2.a_2("SendMagicLink").a()
	}
}
