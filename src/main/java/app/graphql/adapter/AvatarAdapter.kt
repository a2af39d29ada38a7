/*
 * Converts UserProfileCustomisationOptions to and from JSON through one key, avatar, whose
 * AvatarOptions value is read and written by ChargerIdAdapter made nullable. fromJson loops over
 * matching keys and leaves avatar null when the key is absent. toJson hands off to write, which
 * emits the key into an object that is already open.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.adapter.ChargerIdAdapter
import app.graphql2.AvatarOptions
import app.graphql3.UserProfileQuery.*

object AvatarAdapter : Adapter<UserProfileCustomisationOptions> {
    private val fieldNames = listOf("avatar")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserProfileCustomisationOptions {
        // Starts null, so a response without an avatar key still yields an options object, with
        // avatar set to null.
        var avatar: AvatarOptions? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // avatar goes through ChargerIdAdapter wrapped by IntAdapter. The same pair is used
                // in write, so both sides agree on the value.
                0 -> avatar = ChargerIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserProfileCustomisationOptions(avatar = avatar)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfileCustomisationOptions,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfileCustomisationOptions,
    ) {
        writer.name("avatar")
        // The nullable wrapper writes JSON null when getAvatar() returns null, so the avatar key
        // always appears.
        ChargerIdAdapter.nullable().toJson(writer, customScalarAdapters, value.getAvatar())
    }
}
