package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.RedeemCreditCodeMutation.*

object ConfirmationAdapter : Adapter<RedeemCreditCode> {
    private val fieldNames = listOf("success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RedeemCreditCode {
        var success: Boolean? = null
        while (reader.selectName(fieldNames) == 0) {
            success = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // An unread success is not left null here: the value comes from missingField(reader,
        // "success"). In FavouriteSuccessAdapter, by contrast, success may be null.
        return RedeemCreditCode(success = success ?: missingField(reader, "success"))
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedeemCreditCode,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedeemCreditCode,
    ) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
