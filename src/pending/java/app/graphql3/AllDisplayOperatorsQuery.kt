package app.graphql3

import app.graphql.AllDisplayOperatorsSelection
import app.graphql.adapter.AllDisplayOperatorsAdapter
import app.graphql2.QueryFieldArguments
import i6.Y_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

class AllDisplayOperatorsQuery : Y_2<AllDisplayOperatorsQuery.Data> {
    // Operation id
    override fun b(): String = "3cf30a763edc269f81e7641f1b0869de7e88f30eae54aaf04ac4a6fd9be59020"

    // Operation document
    override fun c(): String = getDocument()

    // Operation name
    override fun f(): String = "AllDisplayOperatorsQuery"

    // Response adapter
    override fun a(): a_2<Data> = b_2.d(AllDisplayOperatorsAdapter, false)

    // The query has no variables to write
    @Suppress("UNCHECKED_CAST")
    override fun d(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
    }

    // Root field of the response
    override fun e(): q_2 = q_2.a_2("data", QueryFieldArguments.getQueryType()).d(AllDisplayOperatorsSelection.getSelections()).b()

    /**
     * With no properties, every instance equals every other; comparing javaClass keeps any other
     * type unequal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == AllDisplayOperatorsQuery::class.java

    /**
     * A single hash for the class, consistent with equals treating all instances as one.
     */
    override fun hashCode(): Int = AllDisplayOperatorsQuery::class.hashCode()

    data class Data(val allDisplayOperators: AllDisplayOperators?) : Y_2.a_2

    data class AllDisplayOperators(val edges: List<Edge>)

    /**
     * pk and isEjn may be null while name and __typename are non-null; __typename is requested
     * explicitly in the document.
     */
    data class Node(val __typename: String, val pk: Int?, val name: String, val isEjn: Boolean?)

    data class Edge(val node: Node?)

    companion object {
        fun getDocument(): String = "query AllDisplayOperatorsQuery { allDisplayOperators { edges { node { __typename pk name isEjn } } } }"
    }
}
