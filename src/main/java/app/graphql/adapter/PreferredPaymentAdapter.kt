/*
 * Converts the Data of the preferred payment method mutation to and from JSON. Its single
 * makePaymentMethodPreferred key holds a nullable Payload object, whose success flag
 * PreferredPaymentSuccessAdapter handles, with obj() adding the object braces. toJson forwards to
 * write.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.SetPreferredPaymentMethodMutation.*

object PreferredPaymentAdapter : Adapter<Data> {
    private val fieldNames = listOf("makePaymentMethodPreferred")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var makePaymentMethodPreferred: Payload? = null
        // Reads while the next matched key is makePaymentMethodPreferred. When the key never shows
        // up, the Data carries null instead of raising an error.
        while (reader.selectName(fieldNames) == 0) {
            makePaymentMethodPreferred = PreferredPaymentSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(makePaymentMethodPreferred = makePaymentMethodPreferred)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("makePaymentMethodPreferred")
        PreferredPaymentSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.makePaymentMethodPreferred)
    }
}
