/*
 * Converts the redeemCreditCode result between JSON and its model object, which carries a single
 * required Boolean named success. Neither method opens or closes an object, so the reader or
 * writer must already be inside the result object. fromJson scans the keys, and if success never
 * appears it throws through missingField.
 */
package app.graphql.adapter

import app.graphql3.RedeemCreditCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField


/**
 * The redeemCreditCode result of RedeemCreditCodeMutation.
 */
object RedeemCreditCodeResultAdapter : Adapter<RedeemCreditCodeMutation.RedeemCreditCode> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCreditCodeMutation.RedeemCreditCode {
        // Starts as null so that an absent key can be told apart from a false value.
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RedeemCreditCodeMutation.RedeemCreditCode(success = success ?: missingField(reader, "success"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCreditCodeMutation.RedeemCreditCode) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
