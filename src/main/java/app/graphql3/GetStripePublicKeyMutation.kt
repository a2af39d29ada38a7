/*
 * Describes the GetStripePublicKey mutation, which has no variables and asks the server for a
 * single key string. The runtime reads the document, id and name from here and builds the root
 * field on the mutation type from StripePublicKeyQuery's selections. It parses the reply through
 * StripePublicKeyHolderAdapter into Data. Although it is sent as a mutation, the request carries
 * no input.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StripePublicKeyQuery
import app.graphql.adapter.StripePublicKeyHolderAdapter
import app.graphql2.CommonFields
class GetStripePublicKeyMutation : Mutation<GetStripePublicKeyMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return StripePublicKeyHolderAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "fe628090a393681d5fd4133ed33f32d83f9747fddb09e76450321bfd474ae1c8"
    }

    // Operation document
    override fun document(): String {
        return Companion.document()
    }

    // Variable serialization; this mutation has no variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", CommonFields.mutationType)
            .selections(StripePublicKeyQuery.instance.selections)
            .build()
    }

    data class Data(
        val getStripePublicKey: GetStripePublicKey?
    ) : Mutation.Data

    /**
     * key is non-null inside a nullable getStripePublicKey, so a missing result appears as
     * Data(null), while a present result always carries a key string.
     */
    data class GetStripePublicKey(
        val key: String
    )

    /**
     * The class holds no state, so all instances share one hash code. Equality goes by exact
     * runtime class, which gives the same result a data class with an empty constructor would.
     */
    override fun hashCode(): Int {
        return GetStripePublicKeyMutation::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == GetStripePublicKeyMutation::class.java
    }

    // Operation name
    override fun name(): String {
        return "GetStripePublicKey"
    }

    companion object {
        fun document(): String {
            return "mutation GetStripePublicKey { getStripePublicKey { key } }"
        }
    }
}
