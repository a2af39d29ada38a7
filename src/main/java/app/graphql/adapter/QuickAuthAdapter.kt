/*
 * Reads and writes the data object of the quick-auth mutation, delegating its nullable quickAuth
 * object to RefreshTokenPairAdapter.
 */
package app.graphql.adapter

import app.graphql3.QuickAuthMutation.Data
import app.graphql3.QuickAuthMutation.QuickAuth
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object QuickAuthAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var quickAuth: QuickAuth? = null
        // The token pair is required only inside the object. If quickAuth is missing or a JSON
        // null, the result holds null. If the object is present but lacks either token,
        // RefreshTokenPairAdapter throws.
        while(reader.selectName(KEYS) == 0) {
            quickAuth = RefreshTokenPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(quickAuth = quickAuth)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("quickAuth")
        RefreshTokenPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quickAuth)
    }

    private val KEYS: List<String> = listOf("quickAuth")
}
