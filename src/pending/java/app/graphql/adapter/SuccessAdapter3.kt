package app.graphql.adapter

import app.graphql3.VerifyIssueMutation.VerifyIssue
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object SuccessAdapter3 : a_2<VerifyIssue> {
    private val RESPONSE_NAMES = listOf("success")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: VerifyIssue) {
        writer.b1("success")
        b_2.l.b(writer, customScalarAdapters, value.success)
    }

    /**
     * success is returned as read. If the key is missing it stays null, because no fallback is
     * applied here.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): VerifyIssue {
        var success: Boolean? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> success = b_2.l.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return VerifyIssue(
            success = success
        )
    }
}
