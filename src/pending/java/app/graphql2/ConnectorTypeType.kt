/*
 * Holds, in the companion, a value built from the name EJNConnectorType and a list containing
 * GenericConnectorInterfaceSchema.type.
 */
package app.graphql2

import i6.T_2

abstract class ConnectorTypeType {
    companion object {
        val type = T_2.a_2("EJNConnectorType")
                .b(listOf(GenericConnectorInterfaceSchema.type)).a()
    }
}
