package app.graphql.adapter

import app.graphql3.ChargingLocationQuery

public object ConnectionEdgesAdapter : i6.a_2<ChargingLocationQuery.Connectors> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ChargingLocationQuery.Connectors {
    var edges: List<ChargingLocationQuery.ChargerNode?>? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> edges = i6.b_2.a(i6.b_2.b(i6.b_2.c(ChargerNodeAdapter, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges itself has a fallback: a missing key reaches i6.f_2.a instead of leaving the list
    // null. Its entries may still be null.
    return ChargingLocationQuery.Connectors(edges ?: i6.f_2.a(reader, "edges"))
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ChargingLocationQuery.Connectors,
  ) {
    writer.b1("edges")
    // This is the same adapter chain as the read branch. Changing one side alone would write a
    // shape a() cannot parse.
    i6.b_2.a(i6.b_2.b(i6.b_2.c(ChargerNodeAdapter, false))).d(writer, customScalarAdapters, value.edges)
  }
}
