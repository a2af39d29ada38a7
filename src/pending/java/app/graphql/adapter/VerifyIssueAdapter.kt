package app.graphql.adapter

import app.graphql3.VerifyIssueMutation.Data
import app.graphql3.VerifyIssueMutation.VerifyIssue
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object VerifyIssueAdapter : a_2<Data> {
    private val RESPONSE_NAMES = listOf("verifyIssue")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: Data) {
        writer.b1("verifyIssue")
        b_2.b(b_2.d(SuccessAdapter3)).b(writer, customScalarAdapters, value.verifyIssue)
    }

    /**
     * verifyIssue has no fallback, so an input without it, or an empty object, yields Data with
     * verifyIssue null.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): Data {
        var verifyIssue: VerifyIssue? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> verifyIssue =
                    b_2.b(b_2.d(SuccessAdapter3)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            verifyIssue = verifyIssue
        )
    }
}
