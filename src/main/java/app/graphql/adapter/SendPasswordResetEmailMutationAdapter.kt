/*
 * Converts SendPasswordResetEmailMutation response data to and from JSON. It hands the
 * sendPasswordResetEmail payload object to SuccessFlagAdapter with obj() and nullable(), so the
 * payload may be missing or null.
 */
package app.graphql.adapter

import app.graphql3.SendPasswordResetEmailMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SendPasswordResetEmailMutationAdapter : Adapter<SendPasswordResetEmailMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendPasswordResetEmailMutation.Data {
        var sendPasswordResetEmail: SendPasswordResetEmailMutation.Payload? = null

        // The loop is labelled so that break@loop in the else branch leaves the while loop. It
        // ends on any selectName result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    sendPasswordResetEmail = SuccessFlagAdapter
                        .obj()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> break@loop
            }
        }

        return SendPasswordResetEmailMutation.Data(
            sendPasswordResetEmail = sendPasswordResetEmail
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPasswordResetEmailMutation.Data
    ) {
        writer.name("sendPasswordResetEmail")
        // The name is always written, followed by the payload object or JSON null.
        SuccessFlagAdapter.obj().nullable().toJson(
            writer, customScalarAdapters,
            value.sendPasswordResetEmail
        )
    }

    /**
     * Index 0 matches the only branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("sendPasswordResetEmail")
}
