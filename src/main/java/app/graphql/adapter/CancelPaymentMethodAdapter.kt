/*
 * Converts the DeletePaymentMethodMutation response, rooted at cancelPaymentMethod, between JSON
 * and its generated classes. CancelPaymentMethodAdapter handles the root and delegates the nested
 * object to CancelPaymentMethodResultAdapter through obj().nullable(). The root result may be
 * null, but a result that is present must carry its success flag.
 */
package app.graphql.adapter

import app.graphql3.DeletePaymentMethodMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of DeletePaymentMethodMutation: its root field cancelPaymentMethod.
 */
object CancelPaymentMethodAdapter : Adapter<DeletePaymentMethodMutation.Data> {
    private val RESPONSE_NAMES = listOf("cancelPaymentMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePaymentMethodMutation.Data {
        var cancelPaymentMethod: DeletePaymentMethodMutation.CancelPaymentMethod? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // JSON null or an absent key leaves cancelPaymentMethod null; only a present
                // object reaches the inner adapter.
                0 -> cancelPaymentMethod = CancelPaymentMethodResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeletePaymentMethodMutation.Data(cancelPaymentMethod = cancelPaymentMethod)
    }

    /**
     * The key is written even when the result is null, producing "cancelPaymentMethod": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePaymentMethodMutation.Data) {
        writer.name("cancelPaymentMethod")
        CancelPaymentMethodResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cancelPaymentMethod)
    }
}

/**
 * The cancelPaymentMethod result of DeletePaymentMethodMutation.
 */
object CancelPaymentMethodResultAdapter : Adapter<DeletePaymentMethodMutation.CancelPaymentMethod> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePaymentMethodMutation.CancelPaymentMethod {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter is the non-null variant, so an explicit JSON null for success
                // fails while reading.
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent success key reaches missingField, which throws, so a parsed result always
        // holds true or false.
        return DeletePaymentMethodMutation.CancelPaymentMethod(success = success ?: missingField(reader, "success"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePaymentMethodMutation.CancelPaymentMethod) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
