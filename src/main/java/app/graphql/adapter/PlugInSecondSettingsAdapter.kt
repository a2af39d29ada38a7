/*
 * Converts a charging location's plug-in-second configuration options: a boolean flag and an
 * integer timeout in seconds, both required. Reading scans the object once. Writing emits the two
 * keys in the same order into an object opened by the caller.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlugInSecondSettingsAdapter : Adapter<ChargingLocationQuery.IacConfigOptions> {
    /**
     * The positions of these names are the numbers matched in fromJson: 0 is isPlugInSecond and 1
     * is timeoutSeconds.
     */
    private val RESPONSE_FIELDS = listOf("isPlugInSecond", "timeoutSeconds")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.IacConfigOptions {
        var isPlugInSecond: Boolean? = null
        var timeoutSeconds: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    isPlugInSecond = BooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // timeoutSeconds is read as a plain integer count, with no conversion into a
                    // duration.
                    timeoutSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // Both fields throw through missingField when their key never appeared. For example,
        // {"isPlugInSecond": true} alone fails on timeoutSeconds.
        @Suppress("UNCHECKED_CAST")
        return ChargingLocationQuery.IacConfigOptions(
            isPlugInSecond = isPlugInSecond ?: missingField(reader, "isPlugInSecond"),
            timeoutSeconds = timeoutSeconds ?: missingField(reader, "timeoutSeconds")
        )
    }

    /**
     * Only names and values are written here; opening and closing the surrounding object is left
     * to the caller, such as an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.IacConfigOptions) {
        writer.name("isPlugInSecond")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlugInSecond)
        writer.name("timeoutSeconds")
        IntAdapter.toJson(writer, customScalarAdapters, value.timeoutSeconds)
    }
}
