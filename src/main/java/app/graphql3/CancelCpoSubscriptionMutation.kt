/*
 * Models a GraphQL mutation for the Apollo runtime that cancels a subscription membership, taking
 * a CancellationReason and an integer membership id as its two variables. serializeVariables hands
 * the instance to CancellationSerializer, which sits outside the class and so can read those
 * private values only through the public getters. adapter() decodes the reply into Data, whose
 * nullable payload holds a success flag and a termination Instant. Instances are compared by both
 * constructor values, so equal arguments give equal mutations and equal hash codes.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.graphql.CancelCpoSubscriptionSelection
import app.graphql.adapter.CancelCpoSubscriptionAdapter
import app.graphql.adapter.CancellationSerializer
import app.graphql2.CancellationReason
import app.graphql2.CommonFields
class CancelCpoSubscriptionMutation(
  private val cancellationReason: CancellationReason,
  private val subscriptionMembershipId: Int,
) : Mutation<CancelCpoSubscriptionMutation.Data> {
  /**
   * Operation id paired with the document text below, so the two have to be changed together.
   */
  override fun id(): String = "514f08cf91e6b74dd88f92ad95e82be6d8e9b4a42188e7287d61b9fee5e389b2"

  override fun name(): String = "CancelCPOSubscription"

  override fun document(): String = CancelCpoSubscriptionDocument.getDocument()

  override fun adapter(): Adapter<Data> = CancelCpoSubscriptionAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
      .selections(CancelCpoSubscriptionSelection.INSTANCE.selections).build()

  fun getCancellationReason(): CancellationReason = cancellationReason

  fun getSubscriptionMembershipId(): Int = subscriptionMembershipId

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    CancellationSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CancelCpoSubscriptionMutation) return false

    if (cancellationReason != other.cancellationReason) return false
    if (subscriptionMembershipId != other.subscriptionMembershipId) return false

    return true
  }

  /**
   * Combines both fields as 31 * reason hash + id hash, where an Int's hash is its own value and
   * overflow wraps silently. For example, a reason hash of 7 and an id of 42 give 31 * 7 + 42 =
   * 259. It stays consistent with equals, which compares the same two fields.
   */
  override fun hashCode(): Int {
    var result = cancellationReason.hashCode()
    result = 31 * result + subscriptionMembershipId.hashCode()
    return result
  }

  override fun toString(): String =
      "CancelCPOSubscriptionMutation(cancellationReason=$cancellationReason, subscriptionMembershipId=$subscriptionMembershipId)"

  companion object CancelCpoSubscriptionDocument {
    /**
     * Both variables are declared non-null, matching the non-nullable constructor parameters, and
     * the reply selects success and terminationTime.
     */
    fun getDocument(): String = "mutation CancelCPOSubscription(\$cancellationReason: CancellationReason!, \$subscriptionMembershipId: Int!) { cancelCpoSubscription(cancellationReason: \$cancellationReason, subscriptionMembershipId: \$subscriptionMembershipId) { success terminationTime } }"
  }

  class Data(
    private val cancelCpoSubscription: CancelCpoSubscriptionPayload?,
  ) : Mutation.Data {
    fun getCancelCpoSubscription(): CancelCpoSubscriptionPayload? = cancelCpoSubscription

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      return cancelCpoSubscription == other.cancelCpoSubscription
    }

    override fun hashCode(): Int = cancelCpoSubscription?.hashCode() ?: 0

    override fun toString(): String = "Data(cancelCpoSubscription=$cancelCpoSubscription)"
  }

  /**
   * Both fields are nullable and their getters pass null through unchanged, so callers must handle
   * success == null as a case separate from false.
   */
  class CancelCpoSubscriptionPayload(
    private val success: Boolean?,
    private val terminationTime: Instant?,
  ) {
    fun getSuccess(): Boolean? = success

    fun getTerminationTime(): Instant? = terminationTime

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CancelCpoSubscriptionPayload) return false

      if (success != other.success) return false
      if (terminationTime != other.terminationTime) return false

      return true
    }

    /**
     * A null field adds 0. With success = true (hash 1231) and no terminationTime, the result is
     * 31 * 1231 + 0 = 38161.
     */
    override fun hashCode(): Int {
      var result = success?.hashCode() ?: 0
      result = 31 * result + (terminationTime?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CancelCpoSubscription(success=$success, terminationTime=$terminationTime)"
  }
}
