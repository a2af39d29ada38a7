/*
 * Writes the change-password mutation's two required string variables, currentPassword and then
 * newPassword, into the open JSON writer.
 */
package app.graphql.adapter

import app.graphql3.ChangePasswordMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PasswordChangeInputWriter {

    fun write(writer: JsonWriter, value: ChangePasswordMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Neither value is Optional, so both keys are written on every call, in this order.
        writer.name("currentPassword")
        StringAdapter.toJson(writer, customScalarAdapters, value.currentPassword)
        writer.name("newPassword")
        StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
    }
}
