package app.graphql2

import i6.M_2

abstract class PriceComponentSchema {
    companion object {
        /**
         * Uses M_2, not T_2 like most schema types here.
         */
        val type = M_2.a_2("PriceComponent").a()
    }
}
