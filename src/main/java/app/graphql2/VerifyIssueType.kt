/*
 * Supplies the descriptor for the VerifyIssue object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class VerifyIssueType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VerifyIssue").build()
  }
}
