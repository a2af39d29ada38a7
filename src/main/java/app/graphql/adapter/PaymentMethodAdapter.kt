/*
 * Reads and writes one active payment method of AllPaymentMethodsQuery in two passes over the same
 * JSON object. The first pass reads its __typename; then, after a rewind, PaymentMethodAdapter2
 * reads the full details. Rewinding needs a buffered reader, which ActivePaymentMethodsAdapter
 * provides by wrapping this adapter with obj(true).
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.PaymentMethodAdapter2
import app.graphql3.AllPaymentMethodsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object PaymentMethodAdapter : Adapter<AllPaymentMethodsQuery.ActivePaymentMethod> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPaymentMethodsQuery.ActivePaymentMethod {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other selectName result ends this first pass, and the remaining fields are
                // left for the second pass.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val paymentMethodDetails = PaymentMethodAdapter2.fromJson(reader, customScalarAdapters)
        // __typename is required, so missingField throws if the first pass never saw it.
        return AllPaymentMethodsQuery.ActivePaymentMethod(
          paymentMethodDetails = paymentMethodDetails,
          __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPaymentMethodsQuery.ActivePaymentMethod) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The details are written into the same object right after "__typename", with no nested
        // name of their own.
        PaymentMethodAdapter2.toJson(writer, customScalarAdapters, value.paymentMethodDetails)
    }
}
