/*
 * Converts the redeemCreditCode result of RedeemCreditCodeMutation between JSON and
 * RedeemCreditCodeMutation.Data. It passes the nested object to RedeemCreditCodeResultAdapter,
 * using obj() for object framing and nullable() for JSON null. An absent or null field gives Data
 * with redeemCreditCode null, since no missing-field check applies here.
 */
package app.graphql.adapter

import app.graphql3.RedeemCreditCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [RedeemCreditCodeMutation.Data] instance.
 */
object RedeemCreditCodeAdapter : Adapter<RedeemCreditCodeMutation.Data>{
    private val RESPONSE_NAMES = listOf("redeemCreditCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCreditCodeMutation.Data {
        var redeemCreditCode: RedeemCreditCodeMutation.RedeemCreditCode? = null


        // selectName yields 0 only for redeemCreditCode, and any other result ends the loop. A
        // repeated key keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> redeemCreditCode = RedeemCreditCodeResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RedeemCreditCodeMutation.Data(
            redeemCreditCode = redeemCreditCode
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCreditCodeMutation.Data) {
        writer.name("redeemCreditCode")
        RedeemCreditCodeResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.redeemCreditCode)
    }

}
