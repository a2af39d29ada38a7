/*
 * Writes the single pk variable of the payment query as a non-null integer, inside a JSON object
 * the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.PaymentQuery
object PkInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: PaymentQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
