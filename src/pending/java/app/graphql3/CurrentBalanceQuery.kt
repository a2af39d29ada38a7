package app.graphql3

import app.charging.graphql.CurrentBalanceFragment
import app.graphql.MeQuery2
import app.graphql.adapter.MeQueryAdapter
import app.graphql2.QueryFieldArguments

class CurrentBalanceQuery : i6.Y_2<CurrentBalanceQuery.Data> {
    override fun b(): String = "8b38106e1b163a48033ea915e6017760e5ade3d9622e686a041fb8d0cb10fa10"

    override fun c(): String = document

    override fun f(): String = "CurrentBalance"

    // The query has no variables, so nothing is written.
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(MeQueryAdapter, false, 1, null)

    override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryFieldArguments.Queries).d(MeQuery2.selections).b()

    /**
     * This class holds no state, so all instances compare equal and share one hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CurrentBalanceQuery::class.java

    override fun hashCode(): Int = CurrentBalanceQuery::class.hashCode()

    data class Data(val me: Me?) : i6.Y_2.a_2

    /**
     * __typename is selected beside the fragment spread; currentBalanceFragment holds the fields
     * that CurrentBalanceFragment selects on UserType.
     */
    data class Me(
        val __typename: String,
        val currentBalanceFragment: CurrentBalanceFragment,
    )

    companion object {
        /**
         * The fragment definition follows the operation; without it, ...CurrentBalanceFragment
         * would be undefined and the document invalid.
         */
        val document: String
            get() = "query CurrentBalance { me { __typename ...CurrentBalanceFragment } }  fragment CurrentBalanceFragment on UserType { currentBalance { amount currency } }"
    }
}
