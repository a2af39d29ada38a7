package app.graphql2

import i6.T_2

abstract class AssignChargeCardType {
    companion object {
        /**
         * The name string "AssignEJNCard" differs from the class name; keep the string when
         * renaming.
         */
        val type = T_2.a_2("AssignEJNCard").a()
    }
}
