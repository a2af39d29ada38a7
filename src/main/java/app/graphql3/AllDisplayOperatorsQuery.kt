/*
 * Defines a GraphQL query with no variables, run through the Apollo runtime. It fetches the
 * display operators as a connection of edges and nodes, and its adapter parses the response into
 * the nested Data classes below. With no inputs, serializeVariables writes nothing and every
 * instance describes the same request.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AllDisplayOperatorsSelection
import app.graphql.adapter.AllDisplayOperatorsAdapter
import app.graphql2.QueryFieldArguments
class AllDisplayOperatorsQuery : Query<AllDisplayOperatorsQuery.Data> {
    // Operation id
    override fun id(): String = "3cf30a763edc269f81e7641f1b0869de7e88f30eae54aaf04ac4a6fd9be59020"

    // Operation document
    override fun document(): String = getDocument()

    // Operation name
    override fun name(): String = "AllDisplayOperatorsQuery"

    // Response adapter
    override fun adapter(): Adapter<Data> = AllDisplayOperatorsAdapter.obj()

    // The query has no variables to write
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(AllDisplayOperatorsSelection.INSTANCE.selections).build()

    /**
     * Equality is by exact runtime class, so any two instances compare equal. This matches the
     * constant hashCode below and lets the query serve as a stable key.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == AllDisplayOperatorsQuery::class.java

    override fun hashCode(): Int = AllDisplayOperatorsQuery::class.hashCode()

    data class Data(val allDisplayOperators: AllDisplayOperators?) : Query.Data

    data class AllDisplayOperators(val edges: List<Edge>)

    /**
     * Only __typename and name are non-null. pk and isEjn may come back null, and an Edge may
     * carry a null node.
     */
    data class Node(val __typename: String, val pk: Int?, val name: String, val isEjn: Boolean?)

    data class Edge(val node: Node?)

    companion object {
        fun getDocument(): String = "query AllDisplayOperatorsQuery { allDisplayOperators { edges { node { __typename pk name isEjn } } } }"
    }
}
