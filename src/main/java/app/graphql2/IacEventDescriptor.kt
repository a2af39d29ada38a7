/*
 * Exposes one companion-held ObjectType whose schema name is IACEvent, built by name.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class IacEventDescriptor {
	companion object {
		val iacEvent: ObjectType = ObjectType.Builder("IACEvent").build()
	}
}
