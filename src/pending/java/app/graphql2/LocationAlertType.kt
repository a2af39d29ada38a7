package app.graphql2

import i6.T_2

abstract class LocationAlertType {
    companion object {
        /**
         * Passes NodeFields.nodeType like ChargeCardType; here the name string keeps its "Type"
         * suffix.
         */
        val type = T_2.a_2("LocationAlertType")
                .b(listOf(NodeFields.nodeType)).a()
    }
}
