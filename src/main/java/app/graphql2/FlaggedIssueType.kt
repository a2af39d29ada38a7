/*
 * Describes the FlaggedIssueType schema object, declaring it as implementing the interface held in
 * NodeFields.nodeType.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class FlaggedIssueType {
  companion object {
    val type: ObjectType = ObjectType.Builder("FlaggedIssueType").interfaces(
        listOf(
          NodeFields.nodeType,
        ),
    ).build()
  }
}
