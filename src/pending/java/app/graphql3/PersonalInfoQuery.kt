package app.graphql3

import app.graphql.AccountSelections
import app.graphql.adapter.MeAccountsAdapter
import app.graphql2.QueryFieldArguments

class PersonalInfoQuery : i6.Y_2<PersonalInfoQuery.Data> {
    override fun b(): String = "8a8ced4e10c26447441b1992f1871c4110a568a315acb1f867e46634d96d0b7a"

    override fun c(): String = document

    override fun f(): String = "PersonalInfo"

    // The query has no variables, so nothing is written.
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(MeAccountsAdapter, false, 1, null)

    override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryFieldArguments.Queries).d(AccountSelections.selections).b()

    /**
     * The class holds no state, so any two instances compare equal; an instance of a subclass
     * never does, because javaClass must match exactly.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == PersonalInfoQuery::class.java

    /**
     * A constant hash keeps equal instances hashing alike, as equals requires.
     */
    override fun hashCode(): Int = PersonalInfoQuery::class.hashCode()

    data class Data(val me: Me?, val krakenAccounts: List<KrakenAccount>?) : i6.Y_2.a_2

    data class Me(
        val email: String,
        val firstName: String,
        val lastName: String,
        val activeAccount: ActiveAccount?,
    )

    data class ActiveAccount(
        val isFleetDriver: Boolean?,
    )

    data class KrakenAccount(
        val number: String,
        val membershipActive: Boolean?,
    )

    companion object {
        /**
         * Each field selected here lines up with a property of Me, ActiveAccount or KrakenAccount
         * above.
         */
        val document: String
            get() = "query PersonalInfo { me { email firstName lastName activeAccount { isFleetDriver } } krakenAccounts { number membershipActive } }"
    }
}
