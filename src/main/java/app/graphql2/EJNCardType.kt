/*
 * Exposes the EJNCard object type, declared as implementing the interface held in
 * NodeFields.nodeType.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EJNCardType {
    companion object {
        val type = ObjectType.Builder("EJNCard").interfaces(listOf(NodeFields.nodeType)).build()
    }
}
