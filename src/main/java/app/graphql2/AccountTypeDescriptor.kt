/*
 * Exposes one companion-held Apollo ObjectType named AccountType, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AccountTypeDescriptor {
	companion object {
		val accountType: ObjectType = ObjectType.Builder("AccountType").build()
	}
}
