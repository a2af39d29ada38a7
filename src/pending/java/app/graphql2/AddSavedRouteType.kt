package app.graphql2

import i6.T_2

/**
 * Abstract, so never instantiated; it only carries the companion's type value.
 */
abstract class AddSavedRouteType {
    companion object {
        val type = T_2.a_2("AddSavedRoute").a()
    }
}
