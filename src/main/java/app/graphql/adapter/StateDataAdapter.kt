package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapter.PhotoAdapter
import app.graphql2.CommunityFlaggedIssueStateChoice
import app.graphql3.ReportedIssuesQuery.ReportedIssuesNode
internal object StateDataAdapter : Adapter<ReportedIssuesNode> {
    private val RESPONSE_NAMES = listOf("state")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportedIssuesNode) {
        writer.name("state")
        PhotoAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    /**
     * Only index 0 fills state, and any other result ends the loop. A missing state goes to
     * i6.f_2.a with its name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportedIssuesNode {
        var state: CommunityFlaggedIssueStateChoice? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> state = PhotoAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ReportedIssuesNode(
            state = state ?: missingField(reader, "state")
        )
    }
}
