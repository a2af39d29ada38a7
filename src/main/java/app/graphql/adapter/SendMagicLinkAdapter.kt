/*
 * Handles the data object of the magic-link mutation. Its nullable sendMagicLink object is parsed
 * and written by SuccessResultAdapter6.
 */
package app.graphql.adapter

import app.graphql3.SendMagicLinkMutation.Data
import app.graphql3.SendMagicLinkMutation.SendMagicLink
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SendMagicLinkAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var sendMagicLink: SendMagicLink? = null
        // A missing key and a JSON null both yield a null sendMagicLink. SuccessResultAdapter6
        // runs only when an object is present, and it then insists on the success flag.
        while(reader.selectName(KEYS) == 0) {
            sendMagicLink = SuccessResultAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(sendMagicLink = sendMagicLink)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("sendMagicLink")
        SuccessResultAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.sendMagicLink)
    }

    private val KEYS: List<String> = listOf("sendMagicLink")
}
