package app.graphql.adapter

import app.adapter.ChargerIdAdapter
import app.graphql2.AvatarOptions
import app.graphql3.UserProfileQuery.*

object AvatarAdapter : i6.a_2<UserProfileCustomisationOptions> {
    private val fieldNames = listOf("avatar")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): UserProfileCustomisationOptions {
        var avatar: AvatarOptions? = null
        while (true) {
            when (reader.x2(fieldNames)) {
                // avatar goes through ChargerIdAdapter wrapped by i6.b_2.b. The same pair is used
                // in write, so both sides agree on the value.
                0 -> avatar = i6.b_2.b(ChargerIdAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing avatar field leaves avatar null rather than failing.
        return UserProfileCustomisationOptions(avatar = avatar)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: UserProfileCustomisationOptions,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: UserProfileCustomisationOptions,
    ) {
        writer.b1("avatar")
        i6.b_2.b(ChargerIdAdapter).b(writer, customScalarAdapters, value.avatar)
    }
}
