package app.graphql.adapter

import app.graphql3.UpdateNameDetailsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the UpdateNameDetailsMutation variables. firstName and lastName are both sent on every call,
 * with no optional handling.
 */
object NameInputAdapter {
    fun write(
        writer: JsonWriter,
        value: UpdateNameDetailsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
}
