/*
 * Describes one GraphQL mutation for the Apollo runtime. It carries a single integer reference
 * number and writes it as the operation's only variable. It pairs the fixed document text with the
 * adapter that reads the reply into Data and CancelAcmeCardPayload. Apollo calls document(),
 * serializeVariables() and adapter() on an instance. Equality rests on the reference number alone,
 * so two instances built with the same number are interchangeable.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.CancelAcmeCardSelection
import app.graphql.adapter.CancelAcmeCardAdapter
import app.graphql.adapter.ReferenceNumberInputAdapter
import app.graphql2.CommonFields
class CancelAcmeCardMutation(
  private val referenceNumber: Int,
) : Mutation<CancelAcmeCardMutation.Data> {
  /**
   * Fixed operation id that Apollo can send instead of the full document text, so it has to change
   * whenever the text in getDocument changes.
   */
  override fun id(): String = "382c8732ffaef4fb07188cf02392bacac8e97c2f7726d71fac30d500eaeaa503"

  override fun name(): String = "CancelEJNCard"

  override fun document(): String = CancelAcmeCardDocument.getDocument()

  override fun adapter(): Adapter<Data> = CancelAcmeCardAdapter.obj()

  /**
   * Builds the root field named data, typed as the mutation root and carrying the selection list
   * held by CancelAcmeCardSelection.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
      .selections(CancelAcmeCardSelection.INSTANCE.selections).build()

  fun getReferenceNumber(): Int = referenceNumber

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The adapter receives this whole object, and from outside the class it can reach the private
    // number only through getReferenceNumber.
    ReferenceNumberInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CancelAcmeCardMutation) return false

    if (referenceNumber != other.referenceNumber) return false

    return true
  }

  override fun hashCode(): Int = referenceNumber.hashCode()

  override fun toString(): String = "CancelACMECardMutation(referenceNumber=$referenceNumber)"

  companion object CancelAcmeCardDocument {
    /**
     * $referenceNumber is declared Int!, which matches the non-null Int constructor argument, and
     * the reply selects only success, so the payload class has that single field.
     */
    fun getDocument(): String = "mutation CancelEJNCard(\$referenceNumber: Int!) { cancelEjnCard(pk: \$referenceNumber) { success } }"
  }

  class Data(
    private val cancelAcmeCard: CancelAcmeCardPayload?,
  ) : Mutation.Data {
    fun getCancelAcmeCard(): CancelAcmeCardPayload? = cancelAcmeCard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      return cancelAcmeCard == other.cancelAcmeCard
    }

    override fun hashCode(): Int = cancelAcmeCard?.hashCode() ?: 0

    override fun toString(): String = "Data(cancelAcmeCard=$cancelAcmeCard)"
  }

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
