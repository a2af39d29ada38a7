/*
 * Exposes the EJNConnectorType object type, declared as implementing the interface held in
 * GenericConnectorInterfaceSchema.type.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EJNConnectorTypeType {
    companion object {
        val type = ObjectType.Builder("EJNConnectorType")
                .interfaces(listOf(GenericConnectorInterfaceSchema.type)).build()
    }
}
