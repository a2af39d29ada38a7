/*
 * Writes the credit-code redemption mutation's variables as one required code key, serialized by
 * StringAdapter into a JSON object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RedeemCreditCodeMutation

object CodeInputAdapter {
    fun write(
        writer: JsonWriter,
        value: RedeemCreditCodeMutation,
        customScalarAdapters: CustomScalarAdapters,
        includeDefaults: Boolean,
    ) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
