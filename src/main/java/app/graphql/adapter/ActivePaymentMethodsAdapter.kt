/*
 * Converts the data of AllPaymentMethodsQuery between JSON and its Kotlin model. That data holds
 * one optional list of payment methods, and each item is read and written through
 * PaymentMethodAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllPaymentMethodsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object ActivePaymentMethodsAdapter : Adapter<AllPaymentMethodsQuery.AllPaymentMethodsData> {
    /**
     * A name's position in this list is its branch index in fromJson, so with one name only index
     * 0 stores a value.
     */
    private val RESPONSE_NAMES = listOf("activePaymentMethods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPaymentMethodsQuery.AllPaymentMethodsData {
        var rawActivePaymentMethods: List<AllPaymentMethodsQuery.ActivePaymentMethod?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // JSON null yields a null list, and [{...}, null] yields one method followed by
                // null. obj(true) buffers each item so PaymentMethodAdapter can rewind over it.
                0 -> rawActivePaymentMethods = PaymentMethodAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllPaymentMethodsQuery.AllPaymentMethodsData(
          rawActivePaymentMethods = rawActivePaymentMethods
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPaymentMethodsQuery.AllPaymentMethodsData) {
        writer.name("activePaymentMethods")
        PaymentMethodAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.rawActivePaymentMethods)
    }
}
