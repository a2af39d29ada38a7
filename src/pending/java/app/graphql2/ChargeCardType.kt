package app.graphql2

import i6.T_2

abstract class ChargeCardType {
    companion object {
        /**
         * The name string "EJNCard" differs from the class name, and NodeFields.nodeType is passed
         * with it.
         */
        val type = T_2.a_2("EJNCard").b(listOf(NodeFields.nodeType)).a()
    }
}
