package app.graphql2

import i6.T_2

/**
 * Abstract holder; the name string is the class name minus its "Type" suffix.
 */
abstract class DisplayOperatorTypeEdgeType {
    companion object {
        val type = T_2.a_2("DisplayOperatorTypeEdge").a()
    }
}
