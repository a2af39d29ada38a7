/*
 * Exposes one companion-held Apollo ObjectType, built from its schema type name only.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RenneLioSessionTypeEdgeDescriptor {
	companion object {
		val renneLioSessionTypeEdge: ObjectType =
				ObjectType.Builder("RenneLioSessionTypeEdge").build()
	}
}
