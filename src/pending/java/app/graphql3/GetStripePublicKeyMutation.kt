package app.graphql3

import app.graphql.StripePublicKeyQuery
import app.graphql.adapter.StripePublicKeyHolderAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * Sent as a mutation although it only returns a key. The keyword in document() and the mutation
 * root type used in e() must agree.
 */
class GetStripePublicKeyMutation : P_2<GetStripePublicKeyMutation.Data> {
    // Response adapter
    override fun a(): a_2<Data> {
        return StripePublicKeyHolderAdapter.d()
    }

    // Operation id
    override fun b(): String {
        return "fe628090a393681d5fd4133ed33f32d83f9747fddb09e76450321bfd474ae1c8"
    }

    // Operation document
    override fun c(): String {
        return document()
    }

    // Variable serialization; this mutation has no variables
    override fun d(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaultValues: Boolean
    ) {
    }

    // Root field with its selections
    override fun e(): q_2 {
        return q_2.a_2("data", CommonFields.mutationType)
            .d(StripePublicKeyQuery.selections)
            .b()
    }

    data class Data(
        val getStripePublicKey: GetStripePublicKey?
    ) : P_2.a_2

    /**
     * key is never null, but the enclosing getStripePublicKey field can be.
     */
    data class GetStripePublicKey(
        val key: String
    )

    /**
     * The mutation has no state, so all instances are equal and share the class hash.
     */
    override fun hashCode(): Int {
        return GetStripePublicKeyMutation::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == GetStripePublicKeyMutation::class.java
    }

    // Operation name
    override fun f(): String {
        return "GetStripePublicKey"
    }

    companion object {
        fun document(): String {
            return "mutation GetStripePublicKey { getStripePublicKey { key } }"
        }
    }
}
