package app.graphql2

import i6.T_2

abstract class DeviceGroupingConnectionDescriptor {
	companion object {
		/**
		 * Built once, when the companion is first accessed, then shared by every reader.
		 */
		val deviceGroupingConnection: T_2 = T_2.a_2("DeviceGroupingConnection").a()
	}
}
