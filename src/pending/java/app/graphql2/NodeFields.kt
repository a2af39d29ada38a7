package app.graphql2

import i6.M_2

abstract class NodeFields {
    companion object {
        /**
         * Built through M_2, not T_2; ExperimentalFeaturesFields and OperatorTypeFields read it.
         */
        val nodeType = M_2.a_2("Node").a()
    }
}
