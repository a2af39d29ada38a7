package app.graphql2

import i6.T_2

abstract class SendPasswordResetEmailDescriptor {
	companion object {
		/**
		 * Created a single time with the companion and reused afterwards.
		 */
		val sendPasswordResetEmail: T_2 = T_2.a_2("SendPasswordResetEmail").a()
	}
}
