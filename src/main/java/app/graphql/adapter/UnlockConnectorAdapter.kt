/*
 * Reads and writes the top-level data of the unlock connector mutation, which is a single nullable
 * unlockConnector object. It is handed to SuccessResultAdapter4, with obj() adding its braces and
 * nullable() allowing JSON null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.UnlockConnectorMutation.Data
import app.graphql3.UnlockConnectorMutation.UnlockConnector
internal object UnlockConnectorAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("unlockConnector")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("unlockConnector")
        // A null unlockConnector is written as JSON null, not as an empty object, because
        // nullable() is outermost.
        SuccessResultAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.unlockConnector)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var unlockConnector: UnlockConnector? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unlockConnector =
                    SuccessResultAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing or null unlockConnector key still builds Data, with the field left null.
        return Data(
            unlockConnector = unlockConnector
        )
    }
}
