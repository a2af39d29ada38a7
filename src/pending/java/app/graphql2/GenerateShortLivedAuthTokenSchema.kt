package app.graphql2

import i6.T_2

abstract class GenerateShortLivedAuthTokenSchema {
    companion object {
        /**
         * The companion val is created once and shared by every reference.
         */
        val type = T_2.a_2("GenerateShortLivedAuthToken").a()
    }
}
