/*
 * Converts the Me object of the accounts query to and from JSON through its one key, accounts, a
 * nullable list of objects parsed by FleetDriverAdapter2. fromJson reads keys until selectName
 * stops matching and builds Me from what it found. toJson hands off to write, which emits only the
 * key and list, so the caller must already have opened the enclosing object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.UserAccountsQuery.*

object AccountsAdapter : Adapter<Me> {
    private val fieldNames = listOf("accounts")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Me {
        // Stays null when the response has no accounts key and also when the key holds JSON null.
        var accounts: List<Account>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> accounts =
                    FleetDriverAdapter2.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Me(accounts = accounts)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Me,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Me,
    ) {
        writer.name("accounts")
        // The nullable wrapper writes JSON null when value.accounts is null, so the accounts key
        // always appears in the output.
        FleetDriverAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.accounts)
    }
}
