package app.graphql2

import i6.T_2

/**
 * Abstract, so it cannot be instantiated; only the companion value is used.
 */
abstract class AccountTypeDescriptor {
	companion object {
		val accountType: T_2 = T_2.a_2("AccountType").a()
	}
}
