/*
 * Reads each unsettled payment of UnsettledPaymentsQuery in two passes: first __typename, then,
 * after rewinding, the full object through PaymentAdapter into paymentFragment. toJson writes the
 * same two parts into one object, __typename followed by the fragment's own fields.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.PaymentAdapter
import app.graphql3.UnsettledPaymentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedResultAdapter : Adapter<UnsettledPaymentsQuery.UnsettledPayment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsettledPaymentsQuery.UnsettledPayment {
        var typename: String? = null

        // Only __typename is taken in this pass. Every other key is skipped and left for
        // PaymentAdapter.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from the start
        reader.rewind()
        // The rewind above needs a reader that can replay the object, such as one fed through a
        // buffered obj(true) wrapper. Providing that wrapper is up to the caller.
        val result_0 = PaymentAdapter.fromJson(reader, customScalarAdapters)

        // This is checked only after the fragment parse, but a missing __typename still fails the
        // whole read.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return UnsettledPaymentsQuery.UnsettledPayment(
            __typename = typename,
            paymentFragment = result_0,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnsettledPaymentsQuery.UnsettledPayment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PaymentAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
    }
}
