package app.graphql2

import i6.T_2

abstract class PartnerAccountType {
    companion object {
        /**
         * The name string differs from the class name, so renaming the class leaves it unchanged.
         */
        val type = T_2.a_2("KrakenAccountType").a()
    }
}
