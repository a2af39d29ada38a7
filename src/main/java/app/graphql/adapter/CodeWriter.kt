/*
 * Writes the "code" variable of AddUserToAffiliateCampaignMutation into a JSON writer as one named
 * string field.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AddUserToAffiliateCampaignMutation

object CodeWriter {
    fun writeCode(
        writer: JsonWriter,
        value: AddUserToAffiliateCampaignMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The key must be written before its value because StringAdapter emits only the value; the
        // caller must already have opened the enclosing JSON object.
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
