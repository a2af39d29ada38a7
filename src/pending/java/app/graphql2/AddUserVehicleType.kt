package app.graphql2

import i6.T_2

/**
 * Abstract, never instantiated; only the companion's type value is meant to be read.
 */
abstract class AddUserVehicleType {
    companion object {
        val type = T_2.a_2("AddUserVehicle").a()
    }
}
