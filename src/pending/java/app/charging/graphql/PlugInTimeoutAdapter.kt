package app.charging.graphql

object PlugInTimeoutAdapter: i6.a_2<SessionFragment.IacConfigOptions> {
    private val RESPONSE_NAMES = listOf("isPlugInSecond", "timeoutSeconds")

    /**
     * Both keys are required, and the result takes non-null values.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): SessionFragment.IacConfigOptions {
        var isPlugInSecond: Boolean? = null
        var timeoutSeconds: Int? = null
        // Branch 0 is isPlugInSecond and branch 1 is timeoutSeconds, following RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> isPlugInSecond = i6.b_2.f.a(reader, customScalarAdapters)
                1 -> timeoutSeconds = i6.b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (isPlugInSecond == null) {
            i6.f_2.a(reader, "isPlugInSecond")
        }
        if (timeoutSeconds == null) {
            i6.f_2.a(reader, "timeoutSeconds")
        }
        // If either value is still null here, the !! throws NullPointerException instead of
        // building IacConfigOptions.
        return SessionFragment.IacConfigOptions(
            isPlugInSecond = isPlugInSecond!!,
            timeoutSeconds = timeoutSeconds!!
        )
    }

    override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: SessionFragment.IacConfigOptions) {
        writer.b1("isPlugInSecond")
        i6.b_2.f.b(writer, customScalarAdapters, value.isPlugInSecond)

        writer.b1("timeoutSeconds")
        i6.b_2.b.b(writer, customScalarAdapters, value.timeoutSeconds)

    }

}
