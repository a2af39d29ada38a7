package app.graphql3

import app.graphql.ChangePasswordSelection
import app.graphql.adapter.ChangePasswordAdapter
import app.graphql.adapter.PasswordChangeInputWriter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

/**
 * Both values are sent as the String! variables declared in query(), so neither can be null.
 */
class ChangePasswordMutation(
    val currentPassword: String,
    val newPassword: String,
) : P_2<ChangePasswordMutation.ChangePasswordData> {

    data class ChangePasswordData(val changePassword: ChangePasswordPayload?) : P_2.a_2 {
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
            // Only success is selected, which is why ChangePasswordPayload has that single field.
            return "mutation ChangePassword(\$currentPassword: String!, \$newPassword: String!) { changePassword(currentPassword: \$currentPassword, newPassword: \$newPassword) { success } }"
        }
    }

    override fun a(): i6.a_2<ChangePasswordData> {
        return ChangePasswordAdapter.d()
    }

    override fun b(): String {
        return "0895287de75e1b6f233074cde3463b25870c7275579ed6f8292094d27b0bef05"
    }

    override fun f(): String {
        return "ChangePassword"
    }

    override fun c(): String {
        return query()
    }

    override fun e(): i6.q_2 {
        return i6.q_2.a_2("data", CommonFields.getMutationType())
            .d(ChangePasswordSelection.getSelections())
            .b()
    }

    override fun d(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        withDefaults: Boolean,
    ) {
        // Variables are written from this instance's two properties, under the names declared in
        // query().
        PasswordChangeInputWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordMutation) return false

        if (currentPassword != other.currentPassword) return false
        if (newPassword != other.newPassword) return false

        return true
    }

    /**
     * Uses the same fields as equals, as 31 * hash(currentPassword) + hash(newPassword). The order
     * matters: swapping the two values usually changes the result.
     */
    override fun hashCode(): Int {
        var result = currentPassword.hashCode()
        result = 31 * result + newPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePasswordMutation(" +
            "currentPassword=$currentPassword, " +
            "newPassword=$newPassword)"
    }
}
