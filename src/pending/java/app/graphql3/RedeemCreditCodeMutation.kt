package app.graphql3

import app.graphql.RedeemCreditCodeSelections
import app.graphql.adapter.CodeInputAdapter
import app.graphql.adapter.RedeemCreditCodeAdapter
import app.graphql2.CommonFields

/**
 * code is the only variable. Equality, hash and toString are all keyed on it, so two mutations
 * built with the same code compare equal.
 */
class RedeemCreditCodeMutation(
    val code: String,
) : i6.P_2<RedeemCreditCodeMutation.Data> {
    // Adapter for the response data
    override fun a(): i6.a_2<Data> = i6.b_2.d(RedeemCreditCodeAdapter, false, 1, null)

    // Operation id
    override fun b(): String {
        return "9c12263c98b1d5cb888eeb9b99f9660f97c1fd8eceee4b1958620395a2222e80"
    }

    // Operation document
    override fun c(): String {
        return text()
    }

    // Writes the operation variables
    override fun d(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        withDefaults: Boolean,
    ): Unit = writer.run { CodeInputAdapter.write(writer, this@RedeemCreditCodeMutation, customScalarAdapters, withDefaults) }

    // Root field with its selections
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.mutationType)
        .d(RedeemCreditCodeSelections.selections)
        .b()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemCreditCodeMutation) return false
        if (code != other.code) {
            return false
        }
        return true
    }

    // Operation name
    override fun f(): String {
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
            // The backslash stops Kotlin from treating $code as a string template, so the text
            // keeps the GraphQL variable reference.
            return "mutation RedeemCreditCode(\$code: String!) { redeemCreditCode(code: \$code) { success } }"
        }
    }

    /**
     * redeemCreditCode can be null in the response. When it is present, success is a non-null
     * Boolean, so a present result always states an outcome.
     */
    class Data(
        val redeemCreditCode: RedeemCreditCode?,
    ) : i6.P_2.a_2 {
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
