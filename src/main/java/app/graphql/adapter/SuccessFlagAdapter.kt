/*
 * Converts the password-reset mutation's payload, a single required Boolean named success, between
 * JSON and its model object. The reader must already be inside the payload object, since neither
 * method opens or closes one.
 */
package app.graphql.adapter

import app.graphql3.SendPasswordResetEmailMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField


/**
 * The sendPasswordResetEmail payload of SendPasswordResetEmailMutation.
 */
object SuccessFlagAdapter : Adapter<SendPasswordResetEmailMutation.Payload> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPasswordResetEmailMutation.Payload {
        // Starts as null to mark success as not yet read, so that a false value is not confused
        // with an absent key.
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws via missingField when success was absent, while for {"success": false} the
        // payload holds false.
        return SendPasswordResetEmailMutation.Payload(success = success ?: missingField(reader, "success"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPasswordResetEmailMutation.Payload) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
