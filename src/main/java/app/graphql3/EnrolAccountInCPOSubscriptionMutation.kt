/*
 * Defines a GraphQL mutation, for Apollo Kotlin, that enrols an account in the subscription offer
 * given by an integer. Apollo writes the request variables through serializeVariables and sends
 * the text from document(). It parses the reply with adapter() into Data. rootField supplies the
 * selections read under the mutation type.
 */
package app.graphql3

import app.graphql.EnrolAccountInCpoSubscriptionSelections
import app.graphql.adapter.EnrolAccountDataAdapter
import app.graphql.adapter.SubscriptionOfferWriter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class EnrolAccountInCPOSubscriptionMutation(
    val subscriptionOffer: Int,
) : Mutation<EnrolAccountInCPOSubscriptionMutation.Data> {
    override fun adapter(): Adapter<Data> = EnrolAccountDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(EnrolAccountInCpoSubscriptionSelections.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        SubscriptionOfferWriter.writeSubscriptionOffer(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * The wrapper object and its success flag are both nullable. Callers must therefore handle a
     * missing object and a null success separately from an explicit false.
     */
    data class Data(
        val enrolAccountInCpoSubscription: EnrolAccountInCpoSubscription?,
    ) : Mutation.Data

    data class EnrolAccountInCpoSubscription(
        val success: Boolean?,
    )

    companion object {
        fun document() =
            "mutation EnrolAccountInCPOSubscription(${'$'}subscriptionOffer: Int!) { enrolAccountInCpoSubscription(subscriptionOffer: ${'$'}subscriptionOffer) { success } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "EnrolAccountInCPOSubscription"

    /**
     * Fixed operation id held as a literal, so editing document() leaves it unchanged.
     */
    override fun id(): String = "bd3eee160d66e6ebd0eee1a49625cc2f6bbcb114f1bebf67a827b30be0f8fcfa"
}
