/*
 * Reads and writes the top-level data of the user stats query, which has two optional objects.
 * "me" is read by ActiveAccountAdapter and "userStats" by UserStatsAdapter. Both go through obj()
 * and nullable(), so this adapter opens those objects and lets either one be null.
 */
package app.graphql.adapter

import app.graphql3.UserStatsQuery.Data
import app.graphql3.UserStatsQuery.UserStatsMe
import app.graphql3.UserStatsQuery.UserStatsTotals
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MeUserStatsAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("me", "userStats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: UserStatsMe? = null
        var userStats: UserStatsTotals? = null

        // selectName gives 0 for "me" and 1 for "userStats", in any order, and any other result
        // ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> me = ActiveAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> userStats = UserStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No field is required here, so a response with neither name still returns Data(null,
        // null) rather than throwing.
        return Data(me, userStats)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("me")
        ActiveAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getMe())

        writer.name("userStats")
        UserStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getUserStats())
    }
}
