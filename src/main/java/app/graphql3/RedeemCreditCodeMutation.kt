/*
 * Describes the RedeemCreditCode mutation, which sends one non-null code string and reads back a
 * success flag. serializeVariables writes code through CodeInputAdapter, the document comes from
 * text(), and RedeemCreditCodeAdapter reads the reply into Data. In Data, redeemCreditCode may be
 * null, while success inside it is a plain Boolean. Equality and hashing of the mutation depend
 * only on code.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.RedeemCreditCodeSelections
import app.graphql.adapter.CodeInputAdapter
import app.graphql.adapter.RedeemCreditCodeAdapter
import app.graphql2.CommonFields

class RedeemCreditCodeMutation(
    val code: String,
) : Mutation<RedeemCreditCodeMutation.Data> {
    // Adapter for the response data
    override fun adapter(): Adapter<Data> = RedeemCreditCodeAdapter.obj()

    // Operation id
    override fun id(): String {
        return "9c12263c98b1d5cb888eeb9b99f9660f97c1fd8eceee4b1958620395a2222e80"
    }

    // Operation document
    override fun document(): String {
        // Shares text() with the companion, so the document can be read without building a
        // mutation.
        return text()
    }

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ): Unit = writer.run { CodeInputAdapter.write(writer, this@RedeemCreditCodeMutation, customScalarAdapters, withDefaults) }

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RedeemCreditCodeSelections.INSTANCE.selections)
        .build()

    /**
     * Two mutations with the same code are equal: RedeemCreditCodeMutation("A1") equals another
     * RedeemCreditCodeMutation("A1"). hashCode below uses code alone to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemCreditCodeMutation) return false
        if (code != other.code) {
            return false
        }
        return true
    }

    // Operation name
    override fun name(): String {
        return "RedeemCreditCode"
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "RedeemCreditCodeMutation(code=$code)"
    }

    companion object {
        fun text(): String {
            // The backslash keeps $code literal for GraphQL instead of letting Kotlin treat it as
            // a string template.
            return "mutation RedeemCreditCode(\$code: String!) { redeemCreditCode(code: \$code) { success } }"
        }
    }

    /**
     * redeemCreditCode is nullable, so a Data can exist without a result object, and its hash is
     * then 0.
     */
    class Data(
        val redeemCreditCode: RedeemCreditCode?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (redeemCreditCode != other.redeemCreditCode) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return redeemCreditCode.hashCode()
        }

        override fun toString(): String {
            return "Data(redeemCreditCode=$redeemCreditCode)"
        }
    }

    /**
     * success is non-null, so a result object always holds true or false.
     */
    class RedeemCreditCode(
        val success: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedeemCreditCode) return false
            if (success != other.success) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return success.hashCode()
        }

        override fun toString(): String {
            return "RedeemCreditCode(success=$success)"
        }
    }
}
