/*
 * Exposes one companion-held Apollo ObjectType, built from its schema type name without key
 * fields.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RenneLioSessionTypeConnectionDescriptor {
	companion object {
		val renneLioSessionTypeConnection: ObjectType =
				ObjectType.Builder("RenneLioSessionTypeConnection").build()
	}
}
