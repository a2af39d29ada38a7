/*
 * Reads and writes DiscountsQuery.DiscountsDisplayOperators, whose edges list takes its items from
 * NodeAdapter5 through nested i6.b_2 calls. Methods a and b build the same nesting.
 */
package app.graphql.adapter

import app.graphql3.DiscountsQuery

public object PaginatedEdgesAdapter : i6.a_2<DiscountsQuery.DiscountsDisplayOperators> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      DiscountsQuery.DiscountsDisplayOperators {
    var edges: List<DiscountsQuery.DiscountsEdge?>? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> edges = i6.b_2.a(i6.b_2.b(i6.b_2.c(NodeAdapter5, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // When edges is still null after the loop, i6.f_2.a receives the reader and the key name in
    // place of a list.
    return DiscountsQuery.DiscountsDisplayOperators(edges ?: i6.f_2.a(reader, "edges"))
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: DiscountsQuery.DiscountsDisplayOperators,
  ) {
    writer.b1("edges")
    i6.b_2.a(i6.b_2.b(i6.b_2.c(NodeAdapter5, false))).d(writer, customScalarAdapters, value.edges)
  }
}
