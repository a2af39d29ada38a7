/*
 * Two adapters convert the remote-auth subscription payload between JSON and model objects.
 * RemoteAuthDataAdapter handles the top-level data and hands the nested remoteAuth object to
 * RemoteAuthAdapter, wrapped so that the object's braces and a null value are handled around it.
 * RemoteAuthAdapter reads the two required strings, token and refreshToken, in whatever order the
 * keys arrive.
 */
package app.graphql.adapter

import app.graphql3.RemoteAuthSubscription
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of RemoteAuthSubscription: its root field remoteAuth.
 */
object RemoteAuthDataAdapter : Adapter<RemoteAuthSubscription.Data> {
    private val RESPONSE_NAMES = listOf("remoteAuth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteAuthSubscription.Data {
        var remoteAuth: RemoteAuthSubscription.RemoteAuth? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent remoteAuth leaves the variable null, and Data is built with it
                // rather than raising an error.
                0 -> remoteAuth = RemoteAuthAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoteAuthSubscription.Data(remoteAuth = remoteAuth)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteAuthSubscription.Data) {
        writer.name("remoteAuth")
        RemoteAuthAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.remoteAuth)
    }
}

/**
 * The remoteAuth payload of RemoteAuthSubscription: the token pair.
 */
object RemoteAuthAdapter : Adapter<RemoteAuthSubscription.RemoteAuth> {
    private val RESPONSE_NAMES = listOf("token", "refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteAuthSubscription.RemoteAuth {
        var token: String? = null
        var refreshToken: String? = null
        while (true) {
            // selectName returns the position in RESPONSE_NAMES, which is 0 for token and 1 for
            // refreshToken, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both strings are required: if either key never appeared, missingField throws and no
        // RemoteAuth is built.
        return RemoteAuthSubscription.RemoteAuth(token = token ?: missingField(reader, "token"), refreshToken = refreshToken ?: missingField(reader, "refreshToken"))
    }

    /**
     * Writes the keys in the order token, then refreshToken, while fromJson accepts them in either
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteAuthSubscription.RemoteAuth) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
