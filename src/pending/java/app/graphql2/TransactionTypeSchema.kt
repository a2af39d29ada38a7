package app.graphql2

import i6.T_2

abstract class TransactionTypeSchema {
    companion object {
        /**
         * This is the only schema type here that also passes NodeFields.nodeType through b before
         * a().
         */
        val type = T_2.a_2("TransactionType")
            .b(listOf(NodeFields.nodeType)).a()
    }
}
