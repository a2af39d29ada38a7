/*
 * Describes the VerifyIssue GraphQL mutation for Apollo Kotlin, taking an issue number and an
 * optional activeIssue flag. The client writes both through IssueSerializer and sends the
 * operation. It parses the reply with VerifyIssueAdapter into Data. Data holds a nullable
 * VerifyIssue, whose success field is itself nullable, so callers must handle a missing object and
 * a missing flag separately. Equality and hashing go by value on the variables and on the result
 * fields.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.VerifyIssueSelections
import app.graphql.adapter.IssueSerializer
import app.graphql.adapter.VerifyIssueAdapter
import app.graphql2.CommonFields
/**
 * activeIssue is an Apollo Optional: Absent omits it from the variables, and Present sends its
 * value, which may be null.
 */
public class VerifyIssueMutation(
  public val issue: Int,
  public val activeIssue: Optional<Boolean>,
) : Mutation<VerifyIssueMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Writes issue and activeIssue into the variables object, passing withDefaultValues through
    // unchanged.
    IssueSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps VerifyIssueAdapter as the object adapter that turns the response into Data.
   */
  public override fun adapter(): Adapter<Data> = VerifyIssueAdapter.obj()

  /**
   * Roots parsing at the data field of the mutation type, reading only the fields named in the
   * selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
    .selections(VerifyIssueSelections.instance.selections)
    .build()

  public class VerifyIssue(
    public val success: Boolean?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerifyIssue) return false
      if (this.success != other.success) return false
      return true
    }

    // A null success hashes to 0, which matches equals treating two nulls as equal.
    public override fun hashCode(): Int = success?.hashCode() ?: 0

    public override fun toString(): String = "VerifyIssue(success=$success)"
  }

  public class Data(
    public val verifyIssue: VerifyIssue?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.verifyIssue != other.verifyIssue) return false
      return true
    }

    /**
     * Like the nested class, a null verifyIssue hashes to 0.
     */
    public override fun hashCode(): Int = verifyIssue?.hashCode() ?: 0

    public override fun toString(): String = "Data(verifyIssue=$verifyIssue)"
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifyIssueMutation) return false
    if (this.issue != other.issue) return false
    if (this.activeIssue != other.activeIssue) return false
    return true
  }

  /**
   * Int hashes to its own value, so issue 5 contributes 31 * 5 = 155 before adding activeIssue's
   * hash.
   */
  public override fun hashCode(): Int = 31 * issue.hashCode() + activeIssue.hashCode()

  public override fun toString(): String =
      "VerifyIssueMutation(issue=$issue, activeIssue=$activeIssue)"

  public companion object {
    public const val OPERATION_ID: String =
        "20747fac7b91f490642252a020a3a82bfd181a86e81ef34bbf892474792eba01"

    /**
     * A getter rebuilds the text on each access; issue is declared non-null and activeIssue
     * nullable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation VerifyIssue(\$issue: Int!, \$activeIssue: Boolean) { verifyIssue(issue: \$issue, activeIssue: \$activeIssue) { success } }"

    public const val OPERATION_NAME: String = "VerifyIssue"
  }
}
