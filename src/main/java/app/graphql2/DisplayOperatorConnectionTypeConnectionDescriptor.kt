/*
 * Exposes the DisplayOperatorConnectionTypeConnection ObjectType as one companion value, built
 * from its name, no key fields.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DisplayOperatorConnectionTypeConnectionDescriptor {
	companion object {
		val displayOperatorConnectionTypeConnection: ObjectType =
				ObjectType.Builder("DisplayOperatorConnectionTypeConnection").build()
	}
}
