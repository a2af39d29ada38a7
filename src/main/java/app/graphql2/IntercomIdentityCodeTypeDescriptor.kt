/*
 * Exposes one companion-held Apollo ObjectType, built from its schema type name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class IntercomIdentityCodeTypeDescriptor {
	companion object {
		val intercomIdentityCodeType: ObjectType = ObjectType.Builder("IntercomIdentityCodeType")
				.build()
	}
}
