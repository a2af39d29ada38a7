package app.graphql.adapter

import app.adapter.PhotoAdapter
import app.graphql2.CommunityFlaggedIssueStateChoice
import app.graphql3.ReportedIssuesQuery.ReportedIssuesNode
import i6.a_2
import i6.z_2
import m6.g_2

internal object StateDataAdapter : a_2<ReportedIssuesNode> {
    private val RESPONSE_NAMES = listOf("state")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: ReportedIssuesNode) {
        writer.b1("state")
        PhotoAdapter.d(writer, customScalarAdapters, value.state)
    }

    /**
     * Only index 0 fills state, and any other result ends the loop. A missing state goes to
     * i6.f_2.a with its name.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): ReportedIssuesNode {
        var state: CommunityFlaggedIssueStateChoice? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> state = PhotoAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ReportedIssuesNode(
            state = state ?: i6.f_2.a(reader, "state")
        )
    }
}
