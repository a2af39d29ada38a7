/*
 * Holds one shared Apollo ObjectType descriptor named GenericConnectorConnectionTypeEdge, with no
 * interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GenericConnectorEdgeSchema {
    companion object {
        val type = ObjectType.Builder("GenericConnectorConnectionTypeEdge").build()
    }
}
