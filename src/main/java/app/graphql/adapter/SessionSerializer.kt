/*
 * Writes the single required Int variable session of UnlockConnectorMutation as a named entry into
 * a JSON object that the caller has already opened and will close.
 */
package app.graphql.adapter

import app.graphql3.UnlockConnectorMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object SessionSerializer {
    fun write(writer: JsonWriter, value: UnlockConnectorMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("session")
        IntAdapter.toJson(writer, customScalarAdapters, value.session)
    }

}
