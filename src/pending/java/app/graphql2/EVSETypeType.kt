/*
 * Holds, in the companion, a value built from the name EJNEVSEType and a list containing
 * GenericEVSEInterfaceSchema.type.
 */
package app.graphql2

import i6.T_2

abstract class EVSETypeType {
    companion object {
        val type = T_2.a_2("EJNEVSEType").b(listOf(GenericEVSEInterfaceSchema.type))
                .a()
    }
}
