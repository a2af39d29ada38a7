/*
 * Converts the Data of the user profile query to and from JSON across two keys. me is a required
 * object handled by UserProfileAdapter, and intercomIdentityCode is an optional object handled by
 * AppCodesAdapter. fromJson gathers both in any order and then requires that me was present. write
 * emits both keys in a fixed order into an object that is already open.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.UserProfileQuery.*

object MeAdapter2 : Adapter<Data> {
    private val fieldNames = listOf("me", "intercomIdentityCode")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var me: UserProfileMe? = null
        var intercomIdentityCode: IntercomIdentityCode? = null
        while (true) {
            // Index 0 maps to me and index 1 to intercomIdentityCode, following the order of
            // fieldNames; changing that list means changing these branches as well.
            when (reader.selectName(fieldNames)) {
                0 -> me = UserProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> intercomIdentityCode = AppCodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An unread me takes its value from missingField(reader, "me"), while intercomIdentityCode may
        // stay null.
        return Data(me = me ?: missingField(reader, "me"), intercomIdentityCode = intercomIdentityCode)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("me")
        // me is written without the IntAdapter wrapper, matching how it is read in a.
        UserProfileAdapter.obj().toJson(writer, customScalarAdapters, value.getMe())
        writer.name("intercomIdentityCode")
        // Written as JSON null when there is no code, so both keys always appear in the output.
        AppCodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getIntercomIdentityCode())
    }
}
