package app.graphql3

import app.graphql.CancelAcmeCardSelection
import app.graphql.adapter.CancelAcmeCardAdapter
import app.graphql.adapter.ReferenceNumberInputAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * The document declares $referenceNumber as Int!, which matches this non-null Int, and passes it
 * on as the pk argument.
 */
class CancelAcmeCardMutation(
  private val referenceNumber: Int,
) : P_2<CancelAcmeCardMutation.Data> {
  override fun b(): String = "382c8732ffaef4fb07188cf02392bacac8e97c2f7726d71fac30d500eaeaa503"

  override fun f(): String = "CancelEJNCard"

  override fun c(): String = CancelAcmeCardDocument.getDocument()

  override fun a(): a_2<Data> = b_2.d(CancelAcmeCardAdapter, false, 1, null)

  override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType())
      .d(CancelAcmeCardSelection.getSelections()).b()

  fun getReferenceNumber(): Int = referenceNumber

  /**
   * Writing is delegated to ReferenceNumberInputAdapter, which is handed this instance.
   */
  override fun d(writer: g_2, customScalarAdapters: z_2,
      withDefaultValues: Boolean) {
    ReferenceNumberInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CancelAcmeCardMutation) return false

    if (referenceNumber != other.referenceNumber) return false

    return true
  }

  /**
   * An Int hashes to itself, so a referenceNumber of 42 gives 42.
   */
  override fun hashCode(): Int = referenceNumber.hashCode()

  override fun toString(): String = "CancelACMECardMutation(referenceNumber=$referenceNumber)"

  companion object CancelAcmeCardDocument {
    /**
     * The escaped dollar keeps $referenceNumber literal instead of making it a Kotlin template.
     */
    fun getDocument(): String = "mutation CancelEJNCard(\$referenceNumber: Int!) { cancelEjnCard(pk: \$referenceNumber) { success } }"
  }

  class Data(
    private val cancelAcmeCard: CancelAcmeCardPayload?,
  ) : P_2.a_2 {
    fun getCancelAcmeCard(): CancelAcmeCardPayload? = cancelAcmeCard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      return cancelAcmeCard == other.cancelAcmeCard
    }

    override fun hashCode(): Int = cancelAcmeCard?.hashCode() ?: 0

    override fun toString(): String = "Data(cancelAcmeCard=$cancelAcmeCard)"
  }

  /**
   * success is nullable, so null, true and false are three distinct values for equals.
   */
  class CancelAcmeCardPayload(
    private val success: Boolean?,
  ) {
    fun getSuccess(): Boolean? = success

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CancelAcmeCardPayload) return false

      return success == other.success
    }

    override fun hashCode(): Int = success?.hashCode() ?: 0

    override fun toString(): String = "CancelAcmeCard(success=$success)"
  }
}
