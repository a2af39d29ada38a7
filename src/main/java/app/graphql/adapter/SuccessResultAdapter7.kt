/*
 * Reads and writes the fields inside the deactivateAccount object of DeactivateAccountMutation.
 * DeactivateAccountMutationAdapter uses it through obj() and nullable(). The only field is a
 * nullable success flag.
 */
package app.graphql.adapter

import app.graphql3.DeactivateAccountMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter7 : Adapter<DeactivateAccountMutation.DeactivateAccount> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeactivateAccountMutation.DeactivateAccount {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts true, false or JSON null.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No missingField check is made, so an object without success gives success = null rather
        // than an error.
        return DeactivateAccountMutation.DeactivateAccount(success = success)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeactivateAccountMutation.DeactivateAccount,
    ) {
        // success is written even when it is null, as JSON null.
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val RESPONSE_NAMES = listOf("success")
}
