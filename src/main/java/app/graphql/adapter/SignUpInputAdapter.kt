/*
 * Writes the SendMagicLinkMutation variables into an object the caller has opened. email is always
 * sent, while referralCode and campaignCode are sent only when they are set.
 */
package app.graphql.adapter

import app.graphql3.SendMagicLinkMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object SignUpInputAdapter {
    fun write(
        writer: JsonWriter,
        value: SendMagicLinkMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        // Optional.Absent leaves the name out entirely. Optional.Present(null) writes the name
        // with an explicit JSON null through present() and NullableStringAdapter.
        if (value.referralCode is Optional.Present) {
            writer.name("referralCode")
            NullableStringAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.referralCode)
        }

        // campaignCode follows the same rule as referralCode: Absent leaves it out, and Present
        // writes its value or null.
        if (value.campaignCode is Optional.Present) {
            writer.name("campaignCode")
            NullableStringAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.campaignCode)
        }
    }
}
