/*
 * Converts SessionFragment.IacConfigOptions to and from JSON with two required keys, a Boolean
 * isPlugInSecond and an Int timeoutSeconds. fromJson gathers both in any order and rejects input
 * that lacks either one, and toJson writes them in RESPONSE_NAMES order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
object PlugInTimeoutAdapter: Adapter<SessionFragment.IacConfigOptions> {
    private val RESPONSE_NAMES = listOf("isPlugInSecond", "timeoutSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment.IacConfigOptions {
        var isPlugInSecond: Boolean? = null
        var timeoutSeconds: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON false is a real value and passes the null check below; only an absent key
                // leaves isPlugInSecond null.
                0 -> isPlugInSecond = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> timeoutSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // isPlugInSecond is checked first, so {} is reported as missing isPlugInSecond. Because
        // missingField does not return, the !! below only runs on values already known to be set.
        if (isPlugInSecond == null) {
            missingField(reader, "isPlugInSecond")
        }
        if (timeoutSeconds == null) {
            missingField(reader, "timeoutSeconds")
        }
        return SessionFragment.IacConfigOptions(
            isPlugInSecond = isPlugInSecond!!,
            timeoutSeconds = timeoutSeconds!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionFragment.IacConfigOptions) {
        writer.name("isPlugInSecond")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlugInSecond)

        writer.name("timeoutSeconds")
        IntAdapter.toJson(writer, customScalarAdapters, value.timeoutSeconds)

    }

}
