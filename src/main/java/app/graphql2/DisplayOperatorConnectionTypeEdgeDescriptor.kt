/*
 * Exposes the DisplayOperatorConnectionTypeEdge ObjectType as one companion value, built from its
 * name, no key fields.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DisplayOperatorConnectionTypeEdgeDescriptor {
	companion object {
		val displayOperatorConnectionTypeEdge: ObjectType =
				ObjectType.Builder("DisplayOperatorConnectionTypeEdge").build()
	}
}
