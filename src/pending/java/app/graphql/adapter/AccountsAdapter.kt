package app.graphql.adapter

import app.graphql3.UserAccountsQuery.*

object AccountsAdapter : i6.a_2<Me> {
    private val fieldNames = listOf("accounts")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Me {
        var accounts: List<FleetDriverGql?>? = null
        while (true) {
            // Index 0 is the only match, since accounts is the sole listed name. Any other result
            // ends the loop, so accounts can stay null.
            when (reader.x2(fieldNames)) {
                0 -> accounts =
                    i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.d(FleetDriverAdapter2))))
                        .a(reader, customScalarAdapters)

                else -> break
            }
        }
        return Me(accounts = accounts)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Me,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Me,
    ) {
        writer.b1("accounts")
        // Keep this chain identical to the one in a, so reading and writing handle the same
        // nesting of lists and nulls.
        i6.b_2.b(i6.b_2.a(i6.b_2.b(i6.b_2.d(FleetDriverAdapter2)))).b(writer, customScalarAdapters, value.accounts)
    }
}
