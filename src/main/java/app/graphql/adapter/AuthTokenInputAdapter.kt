/*
 * Writes the QuickAuthMutation variables as two JSON fields into an object the caller has already
 * opened: shortLivedToken as a string and userId as an int.
 */
package app.graphql.adapter

import app.graphql3.QuickAuthMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AuthTokenInputAdapter {
    fun write(
        writer: JsonWriter,
        value: QuickAuthMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Both fields go through non-nullable adapters, so every call writes both names, each with
        // a value.
        writer.name("shortLivedToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortLivedToken)
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}
