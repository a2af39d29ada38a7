/*
 * Describes a GraphQL query with no variables that fetches the ejnCards connection, with one node
 * per edge carrying design, name on card, number, status, id and pk. The Apollo runtime pairs the
 * fixed document text with the selection tree from rootField. It decodes the response through
 * EjnCardsAdapter into the nested Data, EjnCards, Edge and Node classes.
 */
package app.graphql3

import app.graphql.EjnCardsSelection
import app.graphql.adapter.EjnCardsAdapter
import app.graphql2.CardDesignOptions
import app.graphql2.EjnTokenStatus
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AllMyJuiceCardsQuery : Query<AllMyJuiceCardsQuery.Data> {
    override fun id(): String = "6b4983fe3751c237eda985394093828f743e4d36282c52133cdf2177873494c5"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> =
        EjnCardsAdapter.obj()

    /**
     * Writes nothing, because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(EjnCardsSelection.INSTANCE.selections)
            .build()

    data class Data(val ejnCards: EjnCards?) : Query.Data

    data class Edge(val node: Node?)

    data class EjnCards(val edges: List<Edge>)

    /**
     * number, status and id are declared non-null, unlike the other fields of a card node.
     */
    data class Node(
        val design: CardDesignOptions?,
        val nameOnCard: String?,
        val number: String,
        val status: EjnTokenStatus,
        val id: String,
        val pk: Int?,
    )

    override fun name(): String = "AllMyJuiceCards"

    /**
     * The query holds no state, so any two instances are equal, and hashCode hashes the class to
     * stay consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == AllMyJuiceCardsQuery::class

    override fun hashCode(): Int = AllMyJuiceCardsQuery::class.hashCode()

    companion object {
        val document: String
            get() = "query AllMyJuiceCards { ejnCards { edges { node { design nameOnCard number status id pk } } } }"
    }
}
