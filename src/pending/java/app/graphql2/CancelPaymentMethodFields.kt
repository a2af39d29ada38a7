package app.graphql2

import i6.T_2

abstract class CancelPaymentMethodFields {
    companion object {
        /**
         * The string lacks the "Type" suffix that the val name adds.
         */
        val cancelPaymentMethodType = T_2.a_2("CancelPaymentMethod").a()
    }
}
