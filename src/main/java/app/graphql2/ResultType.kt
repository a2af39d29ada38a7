/*
 * Supplies the descriptor for the Result object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class ResultType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Result").build()
  }
}
