/*
 * Serializes the subscription's single variable, remoteToken, as a key followed by its string
 * value. Nothing here opens or closes an object, so the caller must already be inside the
 * variables object.
 */
package app.graphql.adapter

import app.graphql3.RemoteAuthSubscription
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of RemoteAuthSubscription: only "remoteToken".
 */
object RemoteTokenInputAdapter2 {
    fun write(writer: JsonWriter, value: RemoteAuthSubscription, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("remoteToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.remoteToken)
    }
}
