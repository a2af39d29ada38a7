package app.graphql.adapter

import app.graphql3.DiscountsQuery

public object NodeAdapter5 : i6.a_2<DiscountsQuery.DiscountsEdge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "node"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      DiscountsQuery.DiscountsEdge {
    var node: DiscountsQuery.DiscountsNode? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> node = i6.b_2.b(i6.b_2.c(NamedEntityAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // node has no fallback, so an edge whose key is absent keeps a null node and is still built.
    return DiscountsQuery.DiscountsEdge(node)
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: DiscountsQuery.DiscountsEdge,
  ) {
    writer.b1("node")
    // The NamedEntityAdapter chain must match the read branch so a written edge reads back
    // unchanged.
    i6.b_2.b(i6.b_2.c(NamedEntityAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
