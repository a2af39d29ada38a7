package app.charging.graphql

/**
 * Adapter for the whole fragment. Its only field is planResponse, which is required.
 */
object PlanResponseFragmentAdapter : i6.a_2<PlanResponseFragment> {
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PlanResponseFragment {
    var planResponse: PlanResponseFragment.PlanResponse? = null
    while (true) {
      // There is one branch only, so any other result ends the loop and leaves planResponse null
      // for the check below.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> {
          // The write side uses the same wrapping of PlanResponseAdapter, so change both together.
          planResponse = i6.b_2.d(
                PlanResponseAdapter,
                false,
                1,
                null
            ).a(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    if (planResponse == null) {
      i6.f_2.a(reader, "planResponse")
    }
    return PlanResponseFragment(
      planResponse = planResponse
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2,
      value: PlanResponseFragment) {
    writer.b1("planResponse")
    i6.b_2.d(
          PlanResponseAdapter,
          false,
          1,
          null
        ).b(writer, customScalarAdapters, value.planResponse)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "planResponse"
  )
}
