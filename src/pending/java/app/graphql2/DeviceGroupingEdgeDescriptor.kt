package app.graphql2

import i6.T_2

abstract class DeviceGroupingEdgeDescriptor {
	companion object {
		/**
		 * Created once, lazily with the companion, and shared by all callers.
		 */
		val deviceGroupingEdge: T_2 = T_2.a_2("DeviceGroupingEdge").a()
	}
}
