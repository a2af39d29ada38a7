package app.graphql.adapter

import app.graphql3.GetStripePublicKeyMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * The JSON key is getStripePublicKey while the Kotlin property is stripePublicKey. fromJson and
 * toJson must both keep that mapping.
 */
object StripePublicKeyHolderAdapter : Adapter<GetStripePublicKeyMutation.Data> {
    private val RESPONSE_NAMES = listOf("getStripePublicKey")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetStripePublicKeyMutation.Data {
        var stripePublicKey: GetStripePublicKeyMutation.GetStripePublicKey? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent or null key leaves stripePublicKey null, with no missing-field error.
                0 ->
                    stripePublicKey =
                        Adapters.nullable(Adapters.obj(KeyOnlyAdapter))
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return GetStripePublicKeyMutation.Data(
            stripePublicKey = stripePublicKey
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStripePublicKeyMutation.Data
    ) {
        writer.name("getStripePublicKey")
        Adapters.nullable(Adapters.obj(KeyOnlyAdapter))
            .toJson(writer, customScalarAdapters, value.stripePublicKey)
    }
}
