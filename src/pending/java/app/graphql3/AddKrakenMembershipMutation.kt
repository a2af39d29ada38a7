package app.graphql3

import app.graphql.AddKrakenMembershipSelections
import app.graphql.adapter.AccountIdInputAdapter
import app.graphql.adapter.AddKrakenMembershipAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

data class AddKrakenMembershipMutation(
    val accountId: Int,
) : P_2<AddKrakenMembershipMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = AddKrakenMembershipAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "ca0d5de63702abed52ef4ef67c485d7e0941161061b625896bca21a7e60e3485"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        AccountIdInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(AddKrakenMembershipSelections.root).b()

    // Operation name
    override fun f(): String = "AddKrakenMembership"

    /**
     * success is non-null here, but addKrakenMembership in Data may be null, so check that first.
     */
    data class AddKrakenMembership(
        val success: Boolean,
    )

    data class Data(
        val addKrakenMembership: AddKrakenMembership?,
    ) : P_2.a_2

    companion object {
        /**
         * The variable $accountId is bound to the field argument pk. The names differ, so renaming
         * the property or variable leaves pk unchanged.
         */
        val queryText: String get() = "mutation AddKrakenMembership(${'$'}accountId: Int!) { addKrakenMembership(pk: ${'$'}accountId) { success } }"
    }
}
