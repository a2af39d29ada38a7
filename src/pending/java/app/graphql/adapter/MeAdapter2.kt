package app.graphql.adapter

import app.graphql3.UserProfileQuery.*

object MeAdapter2 : i6.a_2<UserProfileData> {
    // In the loop, index 0 is me and index 1 is intercomIdentityCode. Keep this list order
    // matching the when branches.
    private val fieldNames = listOf("me", "intercomIdentityCode")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): UserProfileData {
        var me: UserProfileMe? = null
        var intercomIdentityCode: UserProfileIntercomIdentityCode? = null
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> me = i6.b_2.d(UserProfileAdapter).a(reader, customScalarAdapters)
                1 -> intercomIdentityCode = i6.b_2.b(i6.b_2.d(AppCodesAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An unread me takes its value from i6.f_2.a(reader, "me"), while intercomIdentityCode may
        // stay null.
        return UserProfileData(me = me ?: i6.f_2.a(reader, "me"), intercomIdentityCode = intercomIdentityCode)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: UserProfileData,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: UserProfileData,
    ) {
        writer.b1("me")
        // me is written without the i6.b_2.b wrapper, matching how it is read in a.
        i6.b_2.d(UserProfileAdapter).b(writer, customScalarAdapters, value.me)
        writer.b1("intercomIdentityCode")
        i6.b_2.b(i6.b_2.d(AppCodesAdapter)).b(writer, customScalarAdapters, value.intercomIdentityCode)
    }
}
