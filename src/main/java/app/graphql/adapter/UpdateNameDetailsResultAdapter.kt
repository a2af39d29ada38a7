/*
 * Converts the name-details result object, whose single success flag is nullable.
 */
package app.graphql.adapter

import app.graphql3.UpdateNameDetailsMutation.UpdateNameDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateNameDetailsResultAdapter : Adapter<UpdateNameDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNameDetails {
        var success: Boolean? = null
        // NullableBooleanAdapter accepts a JSON null as well as true or false. The flag stays null
        // when the key is absent.
        while(reader.selectName(KEYS) == 0) {
            success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // There is no missingField check, so an empty object {} produces UpdateNameDetails with
        // success null rather than an error, unlike the required flag in SuccessResultAdapter6.
        return UpdateNameDetails(
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNameDetails) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val KEYS: List<String> = listOf("success")
}
