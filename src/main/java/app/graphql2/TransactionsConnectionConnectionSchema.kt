/*
 * Holds one shared Apollo ObjectType descriptor named TransactionsConnectionTypeConnection, with
 * no interfaces declared.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class TransactionsConnectionConnectionSchema {
    companion object {
        val type = ObjectType.Builder("TransactionsConnectionTypeConnection").build()
    }
}
