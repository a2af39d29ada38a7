package app.graphql3

import app.graphql.QuickAuthSelections
import app.graphql.adapter.AuthTokenInputAdapter
import app.graphql.adapter.QuickAuthAdapter
import app.graphql2.CommonFields

/**
 * Equality and hash cover both the token and userId.
 */
data class QuickAuthMutation(
    val shortLivedToken: String,
    val userId: Int,
) : i6.P_2<QuickAuthMutation.Data> {
    override fun b(): String = "c1fb14ac96d57d3b63419482e50c5a08e8a3c7a1262dacb658fba291229d8080"

    override fun c(): String = document

    override fun f(): String = "QuickAuth"

    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        AuthTokenInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(QuickAuthAdapter, false, 1, null)

    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.field).d(QuickAuthSelections.selections).b()

    data class Data(val quickAuth: QuickAuth?) : i6.P_2.a_2

    data class QuickAuth(
        val refreshToken: String,
        val token: String,
    )

    companion object {
        /**
         * The variable $userId is passed to the argument named user, not userId; both variables
         * carry !, so both are required, matching the non-null properties.
         */
        val document: String
            get() = "mutation QuickAuth(${ '$' }shortLivedToken: String!, ${ '$' }userId: Int!) { quickAuth(shortLivedToken: ${ '$' }shortLivedToken, user: ${ '$' }userId) { refreshToken token } }"
    }
}
