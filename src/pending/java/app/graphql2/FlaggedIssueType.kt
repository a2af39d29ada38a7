package app.graphql2

import i6.T_2

abstract class FlaggedIssueType {
  companion object {
    /**
     * Unlike most types here, NodeFields.nodeType is passed to b() before a().
     */
    val type: T_2 = T_2.a_2("FlaggedIssueType").b(
        listOf(
          NodeFields.nodeType,
        ),
    ).a()
  }
}
