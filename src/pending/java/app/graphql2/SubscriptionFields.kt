package app.graphql2

import i6.T_2
import i6.o_2

abstract class SubscriptionFields {
    companion object {
        val subscriptionType = T_2.a_2("Subscription").a()
        /**
         * Repeats the "pk" and "remoteToken" strings also used in CommonFields.
         */
        val primaryKey = o_2.a_2("pk").a()
        val location = o_2.a_2("location").a()
        val remoteToken = o_2.a_2("remoteToken").a()
    }
}
