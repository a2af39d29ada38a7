/*
 * Defines a query with no variables that reads the me object's email, names and fleet-driver flag,
 * together with a list of account numbers and membership states, in one request. MeAccountsAdapter
 * parses the response into Data, and the root field uses AccountSelections. equals and hashCode
 * treat all instances as interchangeable, because the query carries no state.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AccountSelections
import app.graphql.adapter.MeAccountsAdapter
import app.graphql2.QueryFieldArguments

class PersonalInfoQuery : Query<PersonalInfoQuery.Data> {
    override fun id(): String = "8a8ced4e10c26447441b1992f1871c4110a568a315acb1f867e46634d96d0b7a"

    override fun document(): String = document

    override fun name(): String = "PersonalInfo"

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    override fun adapter(): Adapter<Data> = MeAccountsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(AccountSelections.INSTANCE.selections).build()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == PersonalInfoQuery::class.java

    override fun hashCode(): Int = PersonalInfoQuery::class.hashCode()

    /**
     * Both root fields are nullable, so a response may carry either one without the other.
     */
    data class Data(val me: Me?, val krakenAccounts: List<KrakenAccount>?) : Query.Data

    data class Me(
        val email: String,
        val firstName: String,
        val lastName: String,
        val activeAccount: ActiveAccount?,
    )

    /**
     * activeAccount can be null, and isFleetDriver inside it can also be null, so callers must
     * check both levels before reading the flag.
     */
    data class ActiveAccount(
        val isFleetDriver: Boolean?,
    )

    data class KrakenAccount(
        val number: String,
        val membershipActive: Boolean?,
    )

    companion object {
        val document: String
            get() = "query PersonalInfo { me { email firstName lastName activeAccount { isFleetDriver } } krakenAccounts { number membershipActive } }"
    }
}
