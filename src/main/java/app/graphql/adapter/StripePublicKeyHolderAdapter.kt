/*
 * Maps the data of GetStripePublicKeyMutation, where the optional getStripePublicKey object is
 * read and written through KeyOnlyAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.GetStripePublicKeyMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StripePublicKeyHolderAdapter : Adapter<GetStripePublicKeyMutation.Data> {
    private val RESPONSE_NAMES = listOf("getStripePublicKey")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetStripePublicKeyMutation.Data {
        // The local name drops the get prefix, but the JSON key and the model property are both
        // getStripePublicKey.
        var stripePublicKey: GetStripePublicKeyMutation.GetStripePublicKey? = null

        // An absent or null getStripePublicKey yields a Data with a null member rather than an
        // error.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    stripePublicKey =
                        KeyOnlyAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return GetStripePublicKeyMutation.Data(
            getStripePublicKey = stripePublicKey
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStripePublicKeyMutation.Data
    ) {
        // The key is always emitted, and it is written as JSON null when the value is null.
        writer.name("getStripePublicKey")
        KeyOnlyAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.getStripePublicKey)
    }
}
