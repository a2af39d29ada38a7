/*
 * Converts the result of registering an app installation token. The result is a single success
 * flag that may be null, read and written through NullableBooleanAdapter.
 */
package app.graphql.adapter

import app.graphql3.RegisterInstallationTokenMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessPayloadAdapter : Adapter<RegisterInstallationTokenMutation.RegisterAppInstallationToken> {
    private val RESPONSE_FIELDS = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterInstallationTokenMutation.RegisterAppInstallationToken {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // NullableBooleanAdapter accepts JSON null, so success can end up true, false
                    // or null.
                    success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // No missingField check follows, so an object without a success key also yields success
        // null.
        @Suppress("UNCHECKED_CAST")
        return RegisterInstallationTokenMutation.RegisterAppInstallationToken(
            success = success
        )
    }

    /**
     * The success key is always written, with a JSON null value when the flag is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterInstallationTokenMutation.RegisterAppInstallationToken) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
