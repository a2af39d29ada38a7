/*
 * Converts DeactivateAccountMutation response data to and from JSON. It passes the
 * deactivateAccount object to SuccessResultAdapter7, which reads and writes its single success
 * flag.
 */
package app.graphql.adapter

import app.graphql3.DeactivateAccountMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeactivateAccountMutationAdapter : Adapter<DeactivateAccountMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeactivateAccountMutation.Data {
        var deactivateAccount: DeactivateAccountMutation.DeactivateAccount? = null

        // If deactivateAccount is absent, the field stays null. A JSON null is also accepted
        // through nullable(), so the mutation result may carry no payload at all.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    deactivateAccount = SuccessResultAdapter7
                        .obj()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeactivateAccountMutation.Data(deactivateAccount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeactivateAccountMutation.Data) {
        writer.name("deactivateAccount")
        SuccessResultAdapter7
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.deactivateAccount)
    }

    /**
     * Index 0 here is the branch in fromJson that reads deactivateAccount.
     */
    private val RESPONSE_NAMES = listOf("deactivateAccount")
}
