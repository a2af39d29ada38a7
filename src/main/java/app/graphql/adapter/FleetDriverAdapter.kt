/*
 * Reads and writes the active account selection of the personal info query, which holds a single
 * nullable isFleetDriver flag handled by the built-in nullable Boolean adapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.PersonalInfoQuery.ActiveAccount
internal object FleetDriverAdapter : Adapter<ActiveAccount> {
    private val RESPONSE_NAMES = listOf("isFleetDriver")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveAccount) {
        // A null flag is written as JSON null rather than left out.
        writer.name("isFleetDriver")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFleetDriver)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveAccount {
        var isFleetDriver: Boolean? = null
        // Nothing falls back to missingField here, so when isFleetDriver is absent or JSON null,
        // the account is built with a null flag.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isFleetDriver = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ActiveAccount(
            isFleetDriver = isFleetDriver
        )
    }
}
