package app.charging.graphql

/**
 * status is the only key and is required. It is read as a nested object through StatusAdapter.
 */
object StatusFragmentAdapter: i6.a_2<SessionFragment.OnRenneLioSessionType> {
    private val RESPONSE_NAMES = listOf("status")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2
    ): SessionFragment.OnRenneLioSessionType {
        var status: SessionFragment.Status? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> status = i6.b_2.c(StatusAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (status == null) {
            i6.f_2.a(reader, "status")
        }
        // If status is still null after the check, the !! throws NullPointerException.
        return SessionFragment.OnRenneLioSessionType(
            status = status!!
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: SessionFragment.OnRenneLioSessionType
    ) {
        writer.b1("status")
        i6.b_2.c(StatusAdapter, false).b(writer, customScalarAdapters, value.status)

    }
}
