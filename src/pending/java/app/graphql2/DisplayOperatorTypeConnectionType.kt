package app.graphql2

import i6.T_2

/**
 * Abstract, never instantiated; the name string is the class name minus "Type".
 */
abstract class DisplayOperatorTypeConnectionType {
    companion object {
        val type = T_2.a_2("DisplayOperatorTypeConnection").a()
    }
}
