package app.graphql2

import i6.T_2

abstract class CancelEjnCardFields {
    companion object {
        /**
         * The string spells "EJN" in capitals, unlike the Kotlin name.
         */
        val cancelEjnCardType = T_2.a_2("CancelEJNCard").a()
    }
}
