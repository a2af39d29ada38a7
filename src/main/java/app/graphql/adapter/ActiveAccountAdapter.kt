/*
 * Reads and writes the UserStatsMe object of the user stats query, whose one field, activeAccount,
 * goes to ActiveAccountInfoAdapter wrapped in obj() and nullable(). MeUserStatsAdapter uses this
 * adapter for its "me" field.
 */
package app.graphql.adapter

import app.graphql3.UserStatsQuery.UserStatsActiveAccount
import app.graphql3.UserStatsQuery.UserStatsMe
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ActiveAccountAdapter : Adapter<UserStatsMe> {
    private val RESPONSE_NAMES = listOf("activeAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStatsMe {
        var activeAccount: UserStatsActiveAccount? = null

        // The loop runs while selectName matches "activeAccount" at index 0, and any other result
        // ends it. If the field is absent or JSON null, activeAccount stays null and no error is
        // raised.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            activeAccount = ActiveAccountInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return UserStatsMe(activeAccount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatsMe) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatsMe) {
        writer.name("activeAccount")
        ActiveAccountInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getActiveAccount())
    }
}
