/*
 * Describes the GraphQL mutation that trades a refresh token for a new token pair.
 * RefreshTokenWriter writes the token as the $refreshToken variable declared in document(). The
 * reply is read by RefreshTokenDataAdapter into Data, where refreshToken is null if the server
 * returns no object.
 */
package app.graphql3

import app.graphql.RefreshTokenSelections
import app.graphql.adapter.RefreshTokenDataAdapter
import app.graphql.adapter.RefreshTokenWriter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class RefreshTokenMutation(
    val refreshToken: String,
) : Mutation<RefreshTokenMutation.Data> {
    override fun adapter(): Adapter<Data> = RefreshTokenDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RefreshTokenSelections.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        RefreshTokenWriter.writeRefreshToken(writer, this, customScalarAdapters, withDefaults)
    }

    data class Data(
        val refreshToken: RefreshToken?,
    ) : Mutation.Data

    /**
     * Unlike the nullable wrapper, both strings here are non-null, so whatever builds this class
     * must supply both. The reply carries a replacement refreshToken alongside the token.
     */
    data class RefreshToken(
        val refreshToken: String,
        val token: String,
    )

    companion object {
        fun document() =
            "mutation RefreshToken(${'$'}refreshToken: String!) { refreshToken(refreshToken: ${'$'}refreshToken) { refreshToken token } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "RefreshToken"

    /**
     * Fixed operation id held as a literal; it does not follow changes to document().
     */
    override fun id(): String = "f956338d806e158bc917413187f81336c70ca95dd4f2512fc47d1ef95028c541"
}
