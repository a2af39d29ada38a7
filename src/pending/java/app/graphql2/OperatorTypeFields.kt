package app.graphql2

import i6.T_2

abstract class OperatorTypeFields {
    companion object {
        /**
         * Passes the same single Node entry that ExperimentalFeaturesType passes.
         */
        val operatorType = T_2.a_2("OperatorType")
            .b(listOf(NodeFields.nodeType))
            .a()
    }
}
