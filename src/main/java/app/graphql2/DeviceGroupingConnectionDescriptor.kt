/*
 * Exposes the DeviceGroupingConnection ObjectType as one companion value, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DeviceGroupingConnectionDescriptor {
	companion object {
		val deviceGroupingConnection: ObjectType = ObjectType.Builder("DeviceGroupingConnection").build()
	}
}
