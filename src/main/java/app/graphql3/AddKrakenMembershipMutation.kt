/*
 * Defines the GraphQL mutation that sends one accountId and reads back a success flag. The class
 * holds the variable, and serializeVariables hands it to a shared writer. adapter() parses the
 * reply into Data, and rootField() builds the selection tree from a shared selections object.
 * document() and name() return the text and operation name sent with the request.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AddKrakenMembershipSelections
import app.graphql.adapter.AccountIdInputAdapter
import app.graphql.adapter.AddKrakenMembershipAdapter
import app.graphql2.CommonFields
data class AddKrakenMembershipMutation(
    val accountId: Int,
) : Mutation<AddKrakenMembershipMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = AddKrakenMembershipAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "ca0d5de63702abed52ef4ef67c485d7e0941161061b625896bca21a7e60e3485"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        AccountIdInputAdapter.writeAccountIdInput(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(AddKrakenMembershipSelections.INSTANCE.selections).build()

    // Operation name
    override fun name(): String = "AddKrakenMembership"

    data class AddKrakenMembership(
        val success: Boolean,
    )

    data class Data(
        val addKrakenMembership: AddKrakenMembership?,
    ) : Mutation.Data

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, because a bare $ starts a Kotlin string template;
         * the accountId value travels as $accountId and reaches the server argument pk.
         */
        val queryText: String get() = "mutation AddKrakenMembership(${'$'}accountId: Int!) { addKrakenMembership(pk: ${'$'}accountId) { success } }"
    }
}
