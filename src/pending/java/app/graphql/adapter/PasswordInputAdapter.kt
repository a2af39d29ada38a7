package app.graphql.adapter

import app.graphql3.SetPasswordMutation

/**
 * Writes only the password field; includeDefaults is not consulted here.
 */
object PasswordInputAdapter {
    fun write(
        writer: m6.g_2,
        value: SetPasswordMutation,
        customScalarAdapters: i6.z_2,
        includeDefaults: Boolean,
    ) {
        writer.b1("password")
        i6.b_2.a.b(writer, customScalarAdapters, value.password)
    }
}
