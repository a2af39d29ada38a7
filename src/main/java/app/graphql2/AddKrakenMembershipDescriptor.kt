/*
 * Exposes one companion-held Apollo ObjectType, built from its schema type name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class AddKrakenMembershipDescriptor {
	companion object {
		val addKrakenMembership: ObjectType = ObjectType.Builder("AddKrakenMembership").build()
	}
}
