/*
 * Defines the GraphQL mutation that submits one code string to add the user to an affiliate
 * campaign and reads back a success flag. CodeWriter writes the variable from this instance, and
 * AddUserToCampaignDataAdapter parses the reply into Data. rootField() builds the selection tree
 * under "data".
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AddUserToAffiliateCampaignSelection
import app.graphql.adapter.AddUserToCampaignDataAdapter
import app.graphql.adapter.CodeWriter
import app.graphql2.CommonFields
data class AddUserToAffiliateCampaignMutation(
    val code: String,
) : Mutation<AddUserToAffiliateCampaignMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = AddUserToCampaignDataAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "7ae00ec1bca1a19d1c5a415096fdbbad316dcc4838a57dac329c6346660c608f"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        CodeWriter.writeCode(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(AddUserToAffiliateCampaignSelection.INSTANCE.selections).build()

    // Operation name
    override fun name(): String = "addUserToAffiliateCampaignMutation"

    data class AddUserToAffiliateCampaign(
        val success: Boolean?,
    )

    /**
     * Both the payload and its success field are nullable here, so callers handle null at two
     * levels.
     */
    data class Data(
        val addUserToAffiliateCampaign: AddUserToAffiliateCampaign?,
    ) : Mutation.Data

    companion object {
        val queryText: String get() = "mutation addUserToAffiliateCampaignMutation(${'$'}code: String!) { addUserToAffiliateCampaign(code: ${'$'}code) { success } }"
    }
}
