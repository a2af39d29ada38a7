package app.graphql.adapter

import app.graphql3.PersonalInfoQuery.ActiveAccount
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object FleetDriverAdapter : a_2<ActiveAccount> {
    private val RESPONSE_NAMES = listOf("isFleetDriver")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: ActiveAccount) {
        writer.b1("isFleetDriver")
        b_2.l.b(writer, customScalarAdapters, value.isFleetDriver)
    }

    /**
     * isFleetDriver has no fallback, so an account without that key is built with isFleetDriver
     * null, not false.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): ActiveAccount {
        var isFleetDriver: Boolean? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> isFleetDriver = b_2.l.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ActiveAccount(
            isFleetDriver = isFleetDriver
        )
    }
}
