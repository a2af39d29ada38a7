package app.graphql.adapter

import app.graphql3.RedeemCreditCodeMutation

object CodeInputAdapter {
    fun write(
        writer: m6.g_2,
        value: RedeemCreditCodeMutation,
        customScalarAdapters: i6.z_2,
        includeDefaults: Boolean,
    ) {
        // Only code is written; includeDefaults has no effect on the output.
        writer.b1("code")
        i6.b_2.a.b(writer, customScalarAdapters, value.code)
    }
}
