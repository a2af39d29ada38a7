/*
 * Defines an object type, not a union, implementing ChargingSessionTypeSchema.type and
 * NodeFields.nodeType.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RenneLioSessionUnionDescriptor {
	companion object {
		val renneLioSessionType: ObjectType = ObjectType.Builder("RenneLioSessionType")
				.interfaces(listOf(ChargingSessionTypeSchema.type,
				NodeFields.nodeType)).build()
	}
}
