package app.graphql2

import i6.T_2

abstract class LocationStatusUpdateType {
    companion object {
        /**
         * The name string drops the "Type" suffix the class name carries.
         */
        val type = T_2.a_2("LocationStatusUpdate").a()
    }
}
