/*
 * Reads and writes the top-level data object of RegisterInstallationTokenMutation, which holds one
 * optional registerAppInstallationToken result. The contents of that result are passed to
 * SuccessPayloadAdapter as a nullable object, so this adapter only deals with the single outer
 * key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RegisterInstallationTokenMutation

object RegisterAppInstallationTokenAdapter : Adapter<RegisterInstallationTokenMutation.Data> {
    /**
     * The position of the name in this list is the index that selectName returns for branch 0.
     */
    private val RESPONSE_NAMES = listOf("registerAppInstallationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterInstallationTokenMutation.Data {
        var registerAppInstallationToken: RegisterInstallationTokenMutation.RegisterAppInstallationToken? = null

        // Keys are read until selectName returns an index outside this list. If the key repeats,
        // the last value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registerAppInstallationToken = SuccessPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is not checked for presence, so a response without it, or with it as null,
        // produces registerAppInstallationToken = null.
        return RegisterInstallationTokenMutation.Data(
            registerAppInstallationToken = registerAppInstallationToken
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterInstallationTokenMutation.Data) {
        writer.name("registerAppInstallationToken")
        // A null result is written as the key followed by a JSON null.
        SuccessPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.registerAppInstallationToken)
    }
}
