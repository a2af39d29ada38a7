/*
 * Defines a query with no variables that fetches the current balance of the me object through
 * CurrentBalanceFragment. MeQueryAdapter parses the response, and the root field uses the
 * selections of MeQuery2. document() returns the query text with the fragment definition appended,
 * so both travel in one string.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.CurrentBalanceFragment
import app.graphql.MeQuery2
import app.graphql.adapter.MeQueryAdapter
import app.graphql2.QueryFieldArguments

class CurrentBalanceQuery : Query<CurrentBalanceQuery.Data> {
    override fun id(): String = "8b38106e1b163a48033ea915e6017760e5ade3d9622e686a041fb8d0cb10fa10"

    override fun document(): String = document

    override fun name(): String = "CurrentBalance"

    /**
     * Left empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    override fun adapter(): Adapter<Data> = MeQueryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(MeQuery2.INSTANCE.selections).build()

    /**
     * The query has no properties, so every instance counts as equal to any other
     * CurrentBalanceQuery. hashCode returns the class's hash, so equal instances share one hash
     * code.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CurrentBalanceQuery::class.java

    override fun hashCode(): Int = CurrentBalanceQuery::class.hashCode()

    data class Data(val me: Me?) : Query.Data

    /**
     * __typename is kept beside the fragment data, which is read from the same me object.
     */
    data class Me(
        val __typename: String,
        val currentBalanceFragment: CurrentBalanceFragment,
    )

    companion object {
        val document: String
            get() = "query CurrentBalance { me { __typename ...CurrentBalanceFragment } }  fragment CurrentBalanceFragment on UserType { currentBalance { amount currency } }"
    }
}
