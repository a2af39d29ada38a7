package app.charging.graphql

/**
 * Reads and writes PlanResponse. result and status are both required.
 */
object PlanResponseAdapter : i6.a_2<PlanResponseFragment.PlanResponse> {
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PlanResponseFragment.PlanResponse {
    var result: PlanResponseFragment.Result? = null
    var status: String? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> {
          // The write side wraps PlanAdapter with the same arguments, so keep the two in step.
          result = i6.b_2.d(
                PlanAdapter,
                false,
                1,
                null
            ).a(reader, customScalarAdapters)
        }
        1 -> {
          status = i6.b_2.a.a(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing result and a missing status are each checked, with result checked first.
    if (result == null) {
      i6.f_2.a(reader, "result")
    }
    if (status == null) {
      i6.f_2.a(reader, "status")
    }
    return PlanResponseFragment.PlanResponse(
      result = result,
      status = status
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2,
      value: PlanResponseFragment.PlanResponse) {
    writer.b1("result")
    i6.b_2.d(
          PlanAdapter,
          false,
          1,
          null
        ).b(writer, customScalarAdapters, value.result)
    writer.b1("status")
    i6.b_2.a.b(writer, customScalarAdapters, value.status)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "result",
    "status"
  )
}
