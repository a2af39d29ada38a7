/*
 * Exposes the DeviceGroupingEdge ObjectType as one companion value, built by name only.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DeviceGroupingEdgeDescriptor {
	companion object {
		val deviceGroupingEdge: ObjectType = ObjectType.Builder("DeviceGroupingEdge").build()
	}
}
