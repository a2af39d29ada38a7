package app.graphql3

import app.graphql.CountriesSelections
import app.graphql.adapter.CountriesAdapter
import app.graphql.adapter.OptionalCountryFieldsWriter
import app.graphql2.QueryFieldArguments

/**
 * Both properties have defaults, so CountriesQuery() is valid; the document declares both
 * variables without !, so either may be left out.
 */
data class CountriesQuery(
    val isValidDeliveryLocation: i6.W_2<Boolean?> = i6.W_2.a_2,
    val name: i6.W_2<String?> = i6.W_2.a_2,
) : i6.Y_2<CountriesQuery.Data> {
    override fun b(): String = "0c0e1a45ecbba832b83a8f875c88e116f8c5bcfec03b1b62de930a0d6d8fec84"

    override fun c(): String = document

    override fun f(): String = "Countries"

    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        OptionalCountryFieldsWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(CountriesAdapter, false, 1, null)

    override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryFieldArguments.Queries).d(CountriesSelections.selections).b()

    data class Data(val countries: Countries?) : i6.Y_2.a_2

    data class Countries(val edges: List<Edge>)

    /**
     * Only node may be null here; the edges list itself is non-null.
     */
    data class Edge(val node: Node?)

    /**
     * Every Node field is non-null, while node and Data.countries may each be null.
     */
    data class Node(
        val name: String,
        val alpha2: String,
        val alpha3: String,
        val isValidDeliveryLocation: Boolean,
        val isSignupSupported: Boolean,
    )

    companion object {
        val document: String
            get() = "query Countries(${ '$' }isValidDeliveryLocation: Boolean, ${ '$' }name: String) { countries(name: ${ '$' }name, isValidDeliveryLocation: ${ '$' }isValidDeliveryLocation) { edges { node { name alpha2 alpha3 isValidDeliveryLocation isSignupSupported } } } }"
    }
}
