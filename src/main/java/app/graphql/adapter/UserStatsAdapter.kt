/*
 * Converts the user statistics totals, two optional Double values named totalKwh and co2Saved,
 * between JSON and the model object. Neither field is required, so an absent key never triggers
 * missingField here, and fromJson builds the totals from whatever values were found.
 */
package app.graphql.adapter

import app.graphql3.UserStatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The userStats totals of UserStatsQuery: totalKwh and co2Saved, both nullable.
 */
object UserStatsAdapter : Adapter<UserStatsQuery.UserStatsTotals> {
    private val RESPONSE_NAMES = listOf("totalKwh", "co2Saved")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserStatsQuery.UserStatsTotals {
        var totalKwh: Double? = null
        var co2Saved: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 matches totalKwh and index 1 matches co2Saved, following the order of
                // RESPONSE_NAMES.
                0 -> totalKwh = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> co2Saved = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserStatsQuery.UserStatsTotals(totalKwh = totalKwh, co2Saved = co2Saved)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserStatsQuery.UserStatsTotals) {
        writer.name("totalKwh")
        // Reads the values through getter calls on the model, and a null total is written as JSON
        // null.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.getTotalKwh())
        writer.name("co2Saved")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.getCo2Saved())
    }
}
