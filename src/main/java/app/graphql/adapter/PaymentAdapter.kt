/*
 * Converts PaymentQuery.Data to and from JSON. Its single optional payment object is delegated to
 * PaymentAdapter2 through a nullable object wrapper.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object PaymentAdapter : Adapter<PaymentQuery.Data> {
    private val RESPONSE_NAMES = listOf("payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Data {
        var payment: PaymentQuery.Payment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Returning on the first unlisted index means a response with no "payment", or a
                // null one, yields Data(null) rather than an error.
                0 -> payment = PaymentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return PaymentQuery.Data(payment)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Data) {
        writer.name("payment")
        // "payment" is always written, and a null payment goes out as JSON null.
        PaymentAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.payment)
    }
}
