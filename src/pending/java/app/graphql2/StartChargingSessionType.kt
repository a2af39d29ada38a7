package app.graphql2

import i6.T_2

abstract class StartChargingSessionType {
    companion object {
        /**
         * Abstract, never instantiated; only the companion's type value is meant to be read.
         */
        val type = T_2.a_2("StartChargingSession").a()
    }
}
