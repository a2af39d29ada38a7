package app.graphql.adapter

import app.graphql3.ReportAnIssueMutation

/**
 * Data of ReportAnIssueMutation. flagAnIssue is read through SuccessResultAdapter2 and stays null
 * when it is absent from the response.
 */
object FlagIssueAdapter : i6.a_2<ReportAnIssueMutation.ReportAnIssueMutationData> {
  private val RESPONSE_FIELDS = listOf(
  "flagAnIssue"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ReportAnIssueMutation.ReportAnIssueMutationData {
    var _flagAnIssue: ReportAnIssueMutation.FlagAnIssue? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _flagAnIssue = i6.b_2.b(i6.b_2.c(SuccessResultAdapter2)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ReportAnIssueMutation.ReportAnIssueMutationData(
      flagAnIssue = _flagAnIssue
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ReportAnIssueMutation.ReportAnIssueMutationData,
  ) {
    writer.b1("flagAnIssue")
    // Uses the same adapter chain as the read branch.
    i6.b_2.b(i6.b_2.c(SuccessResultAdapter2)).b(writer, customScalarAdapters, value.flagAnIssue)
  }
}
