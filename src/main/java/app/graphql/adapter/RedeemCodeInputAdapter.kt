/*
 * Writes challenge and code every time, but writes campaignCode, referralCode and
 * verificationToken only when each is Optional.Present. An absent optional produces no key at all,
 * while Present(null) writes an explicit JSON null.
 */
package app.graphql.adapter

import app.graphql3.KrakenOAuthCallbackMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes the variables of a [KrakenOAuthCallbackMutation] as JSON; optional values are written only when present.
 */
object RedeemCodeInputAdapter {
    fun write(writer: JsonWriter, value: KrakenOAuthCallbackMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // present() unwraps the Optional.Present, and NullableStringAdapter then writes the inner
        // string or null.
        if (value.campaignCode is Optional.Present) {
            writer.name("campaignCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignCode)
        }
        // Key order in the output follows these statements. For example, with only referralCode
        // present, the keys come out as challenge, code, referralCode.
        writer.name("challenge")
        StringAdapter.toJson(writer, customScalarAdapters, value.challenge)
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        if (value.referralCode is Optional.Present) {
            writer.name("referralCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.referralCode)
        }
        if (value.verificationToken is Optional.Present) {
            writer.name("verificationToken")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.verificationToken)
        }
    }
}
