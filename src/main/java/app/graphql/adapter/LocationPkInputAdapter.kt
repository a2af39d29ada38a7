/*
 * Writes the single pk variable of RenneLioEventsSubscription as an int field into an object the
 * caller has already opened.
 */
package app.graphql.adapter

import app.graphql3.RenneLioEventsSubscription
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object LocationPkInputAdapter {
    fun write(
        writer: JsonWriter,
        value: RenneLioEventsSubscription,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
