/*
 * Defines a GraphQL query that lists countries, optionally filtered by name and delivery validity,
 * and reads each returned edge into a Node. The two constructor properties are the operation
 * variables, and serializeVariables hands this instance to OptionalCountryFieldsWriter to write
 * them. adapter() supplies the response parser, and rootField() builds the selection tree from
 * CountriesSelections under the query type. The nested Data, Countries, Edge and Node classes
 * follow the nesting of the document's selection set.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.CountriesSelections
import app.graphql.adapter.CountriesAdapter
import app.graphql.adapter.OptionalCountryFieldsWriter
import app.graphql2.QueryFieldArguments

/**
 * Both filters default to Optional.Absent, so a caller may set neither, either or both. Optional
 * keeps an unset filter distinct from one set explicitly to null.
 */
data class CountriesQuery(
    val isValidDeliveryLocation: Optional<Boolean?> = Optional.Absent,
    val name: Optional<String?> = Optional.Absent,
) : Query<CountriesQuery.Data> {
    override fun id(): String = "0c0e1a45ecbba832b83a8f875c88e116f8c5bcfec03b1b62de930a0d6d8fec84"

    override fun document(): String = document

    override fun name(): String = "Countries"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        OptionalCountryFieldsWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = CountriesAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(CountriesSelections.INSTANCE.selections).build()

    /**
     * countries and each node may be null, but edges itself is a non-null list, so callers check
     * nulls at those two levels only.
     */
    data class Data(val countries: Countries?) : Query.Data

    data class Countries(val edges: List<Edge>)

    data class Edge(val node: Node?)

    data class Node(
        val name: String,
        val alpha2: String,
        val alpha3: String,
        val isValidDeliveryLocation: Boolean,
        val isSignupSupported: Boolean,
    )

    companion object {
        /**
         * The getter rebuilds the string on every read. Each ${ '$' } inserts a literal dollar
         * sign, so the text reads "query Countries($isValidDeliveryLocation: Boolean, $name:
         * String) ...".
         */
        val document: String
            get() = "query Countries(${ '$' }isValidDeliveryLocation: Boolean, ${ '$' }name: String) { countries(name: ${ '$' }name, isValidDeliveryLocation: ${ '$' }isValidDeliveryLocation) { edges { node { name alpha2 alpha3 isValidDeliveryLocation isSignupSupported } } } }"
    }
}
