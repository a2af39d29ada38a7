/*
 * Converts one page of the all-payments connection, which has three required parts: a list of
 * edges, the total count and page info. fromJson collects them in any order and throws through
 * missingField if one is absent. toJson writes them back as edges, totalCount, pageInfo.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllPaymentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PagedConnectionAdapter : Adapter<AllPaymentsQuery.AllPayments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPaymentsQuery.AllPayments {
        var _edges: List<AllPaymentsQuery.Edge?>? = null
        var _totalCount: Int? = null
        var _pageInfo: AllPaymentsQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Entries of edges may be null but the list itself may not, so a page holding
                // [null] parses to a one-item list containing null.
                0 -> _edges = NodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                // totalCount is stored exactly as read and is not compared with the number of
                // edges, so a page of 10 edges with totalCount 57 is accepted.
                1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllPaymentsQuery.AllPayments(
            edges = _edges ?: missingField(reader, "edges"),
            totalCount = _totalCount ?: missingField(reader, "totalCount"),
            pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPaymentsQuery.AllPayments) {
        writer.name("edges")
        NodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_KEYS = listOf("edges", "totalCount", "pageInfo")
}
