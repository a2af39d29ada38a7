/*
 * Holds one shared Apollo ObjectType descriptor named TransactionsConnectionTypeEdge, with no
 * interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class TransactionsConnectionEdgeSchema {
    companion object {
        val type = ObjectType.Builder("TransactionsConnectionTypeEdge").build()
    }
}
