package app.graphql.adapter

import app.graphql3.LogoutMutation
import i6.CustomScalarAdapters
import i6.StringAdapter
import m6.JsonWriter

object RefreshTokenVariablesAdapter {
    /**
     * Writes the refreshToken variable of LogoutMutation as a string field.
     */
    fun writeRefreshToken(writer: JsonWriter, value: LogoutMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
