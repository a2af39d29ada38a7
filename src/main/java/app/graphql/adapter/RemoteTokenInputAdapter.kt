/*
 * Writes the remoteToken of a RemoteAuthCallbackMutation as a single JSON member. The caller opens
 * and closes the enclosing object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RemoteAuthCallbackMutation
object RemoteTokenInputAdapter {
    fun write(writer: JsonWriter, value: RemoteAuthCallbackMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("remoteToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.remoteToken)
    }
}
