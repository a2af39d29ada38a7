package app.graphql.adapter

import app.graphql3.AllPaymentsQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * All three fields are required. The entries in edges are nullable, so a page can contain null
 * items without failing.
 */
object PagedConnectionAdapter : Adapter<AllPaymentsQuery.AllPayments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPaymentsQuery.AllPayments {
        var _edges: List<AllPaymentsQuery.Node?>? = null
        var _totalCount: Int? = null
        var _pageInfo: AllPaymentsQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter, false))).fromJson(reader, customScalarAdapters)
                // totalCount is read separately from edges. Nothing here checks them against each
                // other, so totalCount 40 alongside 10 edges on one page is accepted.
                1 -> _totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _pageInfo = Adapters.obj(PageInfoAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllPaymentsQuery.AllPayments(
            edges = _edges ?: Assertions.missingField(reader, "edges"),
            totalCount = _totalCount ?: Assertions.missingField(reader, "totalCount"),
            pageInfo = _pageInfo ?: Assertions.missingField(reader, "pageInfo")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPaymentsQuery.AllPayments) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter, false))).toJson(writer, customScalarAdapters, value.edges)
        writer.name("totalCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        Adapters.obj(PageInfoAdapter, false).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_KEYS = listOf("edges", "totalCount", "pageInfo")
}
