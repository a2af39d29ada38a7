/*
 * Supplies the descriptor for the ReportSummary object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class ReportSummaryType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReportSummary").build()
  }
}
