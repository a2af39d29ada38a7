/*
 * Converts the sendMagicLink result object, which carries one required boolean named success.
 */
package app.graphql.adapter

import app.graphql3.SendMagicLinkMutation.SendMagicLink
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter6 : Adapter<SendMagicLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMagicLink {
        var success: Boolean? = null
        // Reading stops at the first name other than success, and a repeated success key keeps the
        // last value.
        while(reader.selectName(KEYS) == 0) {
            success = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // A null here means the key never appeared, and missingField then throws. A false flag is
        // therefore returned as false, while a missing flag is an error.
        if (success == null) {
            missingField(reader, "success")
        }
        return SendMagicLink(success = success!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMagicLink) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val KEYS: List<String> = listOf("success")
}
