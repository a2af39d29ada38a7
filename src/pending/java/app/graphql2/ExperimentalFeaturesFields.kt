package app.graphql2

import i6.T_2

abstract class ExperimentalFeaturesFields {
    companion object {
        /**
         * Reading NodeFields.nodeType initializes NodeFields' companion first, so it is set before
         * .b.
         */
        val experimentalFeaturesType = T_2.a_2("ExperimentalFeaturesType")
            .b(listOf(NodeFields.nodeType))
            .a()
    }
}
