package app.graphql2

import i6.T_2

abstract class GenericConnectorConnectionConnectionSchema {
    companion object {
        /**
         * The string has "Type" in it, which the class name leaves out.
         */
        val type = T_2.a_2("GenericConnectorConnectionTypeConnection").a()
    }
}
