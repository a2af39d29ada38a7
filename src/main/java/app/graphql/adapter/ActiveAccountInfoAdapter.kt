/*
 * Converts the activeAccount object of UserStatsQuery between JSON and UserStatsActiveAccount,
 * which holds one optional flag. fromJson reads key by key until selectName returns something
 * other than a listed index, and toJson writes the same single key.
 */
package app.graphql.adapter

import app.graphql3.UserStatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The activeAccount of me in UserStatsQuery: only isFleetDriver.
 */
object ActiveAccountInfoAdapter : Adapter<UserStatsQuery.UserStatsActiveAccount> {
    private val RESPONSE_NAMES = listOf("isFleetDriver")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStatsQuery.UserStatsActiveAccount {
        var isFleetDriver: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isFleetDriver = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing isFleetDriver key and an explicit JSON null both leave the flag null, so this
        // object is always built and no key is required.
        return UserStatsQuery.UserStatsActiveAccount(isFleetDriver = isFleetDriver)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatsQuery.UserStatsActiveAccount) {
        writer.name("isFleetDriver")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getIsFleetDriver())
    }
}
