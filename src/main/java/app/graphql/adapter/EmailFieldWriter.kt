/*
 * Writes the one variable of the password reset email mutation into a JSON object the caller has
 * already opened.
 */
package app.graphql.adapter

import app.graphql3.SendPasswordResetEmailMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of SendPasswordResetEmailMutation: only "email".
 */
object EmailFieldWriter {
    fun write(writer: JsonWriter, value: SendPasswordResetEmailMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("email")
        // email is written on every call as a plain JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
