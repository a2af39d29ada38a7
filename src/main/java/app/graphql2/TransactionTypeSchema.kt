/*
 * Builds the Apollo ObjectType for TransactionType, declaring that it implements
 * NodeFields.nodeType.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class TransactionTypeSchema {
    companion object {
        val type = ObjectType.Builder("TransactionType")
            .interfaces(listOf(NodeFields.nodeType)).build()
    }
}
