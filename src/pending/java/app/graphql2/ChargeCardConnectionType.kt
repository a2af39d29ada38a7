package app.graphql2

import i6.T_2

abstract class ChargeCardConnectionType {
    companion object {
        /**
         * The name string "EJNCardConnection" differs from the class name; keep the string when
         * renaming.
         */
        val type = T_2.a_2("EJNCardConnection").a()
    }
}
