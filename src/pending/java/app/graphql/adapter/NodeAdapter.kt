package app.graphql.adapter

import app.graphql3.AllPaymentsQuery

/**
 * One Edge of AllPaymentsQuery. node is left null when the response omits it; TypedObjectAdapter
 * handles its contents.
 */
object NodeAdapter : i6.a_2<AllPaymentsQuery.Edge> {
  private val RESPONSE_FIELDS = listOf(
  "node"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      AllPaymentsQuery.Edge {
    var _node: AllPaymentsQuery.Node? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _node = i6.b_2.b(i6.b_2.c(TypedObjectAdapter, true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AllPaymentsQuery.Edge(
      node = _node
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: AllPaymentsQuery.Edge,
  ) {
    writer.b1("node")
    i6.b_2.b(i6.b_2.c(TypedObjectAdapter, true)).b(writer, customScalarAdapters, value.node)
  }
}
