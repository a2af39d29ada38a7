/*
 * Exposes the LocationAlertType object type, which implements NodeFields.nodeType. Its schema name
 * keeps the Type suffix.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class LocationAlertType {
    companion object {
        val type = ObjectType.Builder("LocationAlertType")
                .interfaces(listOf(NodeFields.nodeType)).build()
    }
}
