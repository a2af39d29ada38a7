package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.RegisterInstallationTokenMutation

/**
 * Top-level data of RegisterInstallationTokenMutation. Its one field,
 * "registerAppInstallationToken", is optional and is parsed by SuccessPayloadAdapter.
 */
object RegisterAppInstallationTokenAdapter : Adapter<RegisterInstallationTokenMutation.Data> {
    private val RESPONSE_NAMES = listOf("registerAppInstallationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterInstallationTokenMutation.Data {
        var registerAppInstallationToken: RegisterInstallationTokenMutation.RegisterAppInstallationToken? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registerAppInstallationToken = Adapters.nullable(Adapters.obj(SuccessPayloadAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent or null payload yields null here instead of a missing-field error.
        return RegisterInstallationTokenMutation.Data(
            registerAppInstallationToken = registerAppInstallationToken
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterInstallationTokenMutation.Data) {
        writer.name("registerAppInstallationToken")
        Adapters.nullable(Adapters.obj(SuccessPayloadAdapter)).write(writer, customScalarAdapters, value.registerAppInstallationToken)
    }
}
