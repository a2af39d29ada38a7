/*
 * Defines the DisplayOperatorType ObjectType, keyed by its pk field and implementing the
 * NodeFields node interface.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DisplayOperatorTypeDescriptor {
	companion object {
		val displayOperatorType: ObjectType = ObjectType.Builder("DisplayOperatorType")
				.keyFields(listOf("pk")).interfaces(listOf(NodeFields.nodeType)).build()
	}
}
