/*
 * Defines a GraphQL mutation that sends the user's current and new password and reads back a
 * success flag. The Apollo runtime identifies the operation through document(), id() and name(),
 * writes the two passwords as variables through serializeVariables, and parses the reply with
 * adapter() into ChangePasswordData. rootField() gives the response shape from the
 * ChangePasswordSelection selections. Two instances count as equal only when both password strings
 * match.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ChangePasswordSelection
import app.graphql.adapter.ChangePasswordAdapter
import app.graphql.adapter.PasswordChangeInputWriter
import app.graphql2.CommonFields
class ChangePasswordMutation(
    val currentPassword: String,
    val newPassword: String,
) : Mutation<ChangePasswordMutation.ChangePasswordData> {

    /**
     * The payload is nullable, so callers must handle a missing payload before reading success.
     */
    data class ChangePasswordData(val changePassword: ChangePasswordPayload?) : Mutation.Data {
        override fun toString(): String {
            return "Data(changePassword=$changePassword)"
        }
    }

    data class ChangePasswordPayload(val success: Boolean) {
        override fun toString(): String {
            return "ChangePassword(success=$success)"
        }
    }

    companion object {
        fun query(): String {
            // Each dollar sign is escaped so Kotlin keeps it as literal GraphQL variable syntax
            // instead of treating it as a string template. The variable names here must match the
            // names the variable writer emits.
            return "mutation ChangePassword(\$currentPassword: String!, \$newPassword: String!) { changePassword(currentPassword: \$currentPassword, newPassword: \$newPassword) { success } }"
        }
    }

    override fun adapter(): Adapter<ChangePasswordData> {
        // obj() wraps the generated adapter so it reads the response as a JSON object.
        return ChangePasswordAdapter.obj()
    }

    override fun id(): String {
        return "0895287de75e1b6f233074cde3463b25870c7275579ed6f8292094d27b0bef05"
    }

    override fun name(): String {
        return "ChangePassword"
    }

    override fun document(): String {
        return query()
    }

    override fun rootField(): CompiledField {
        // The root field is named "data" and typed as the mutation root, matching where a GraphQL
        // response places the mutation result.
        return CompiledField.Builder("data", CommonFields.mutationType)
            .selections(ChangePasswordSelection.INSTANCE.selections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes the whole mutation so the writer can read both password properties. The
        // withDefaults flag is forwarded unchanged.
        PasswordChangeInputWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordMutation) return false

        if (currentPassword != other.currentPassword) return false
        if (newPassword != other.newPassword) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentPassword.hashCode()
        // Combines the two hashes with the multiplier 31. For example, hashes 2 and 5 give 31*2+5
        // = 67. This stays consistent with equals, which compares the same two fields.
        result = 31 * result + newPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePasswordMutation(" +
            "currentPassword=$currentPassword, " +
            "newPassword=$newPassword)"
    }
}
