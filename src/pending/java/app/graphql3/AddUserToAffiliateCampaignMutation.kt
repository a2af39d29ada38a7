package app.graphql3

import app.graphql.AddUserToAffiliateCampaignSelection
import app.graphql.adapter.AddUserToCampaignDataAdapter
import app.graphql.adapter.CodeWriter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

data class AddUserToAffiliateCampaignMutation(
    val code: String,
) : P_2<AddUserToAffiliateCampaignMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = AddUserToCampaignDataAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "7ae00ec1bca1a19d1c5a415096fdbbad316dcc4838a57dac329c6346660c608f"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        CodeWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(AddUserToAffiliateCampaignSelection.root).b()

    // Operation name
    override fun f(): String = "addUserToAffiliateCampaignMutation"

    /**
     * Both success and the enclosing field may be null, so a missing value is not the same as
     * false.
     */
    data class AddUserToAffiliateCampaign(
        val success: Boolean?,
    )

    data class Data(
        val addUserToAffiliateCampaign: AddUserToAffiliateCampaign?,
    ) : P_2.a_2

    companion object {
        /**
         * The operation is named addUserToAffiliateCampaignMutation, in lower camel case with a
         * Mutation suffix. f() returns the same string, and the two must stay identical.
         */
        val queryText: String get() = "mutation addUserToAffiliateCampaignMutation(${'$'}code: String!) { addUserToAffiliateCampaign(code: ${'$'}code) { success } }"
    }
}
