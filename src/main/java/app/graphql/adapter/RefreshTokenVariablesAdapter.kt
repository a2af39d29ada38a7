/*
 * Writes the variables of the logout mutation, here only the refreshToken string taken from the
 * LogoutMutation value, under its own key.
 */
package app.graphql.adapter

import app.graphql3.LogoutMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object RefreshTokenVariablesAdapter {
    fun writeRefreshToken(writer: JsonWriter, value: LogoutMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
