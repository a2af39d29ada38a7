/*
 * Describes a mutation that cancels a payment method by its integer id and reports whether that
 * worked. The constructor property paymentMethodId is the only variable. serializeVariables hands
 * the whole object to PaymentMethodInputAdapter, which writes it into the request JSON referenced
 * as $paymentMethodId in the document. As a data class, two instances with the same id compare
 * equal. Replies are parsed by CancelPaymentMethodAdapter into Data.
 */
package app.graphql3



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.CancelPaymentMethodAdapter
import app.graphql.adapter.PaymentMethodInputAdapter
import app.graphql.DeletePaymentMethodMutationSelections
import app.graphql2.CommonFields

/**
 * paymentMethodId is a non-null Int, matching the Int! declaration in the document, so a value is
 * always present to write.
 */
data class DeletePaymentMethodMutation(
  val paymentMethodId: Int,
) : Mutation<DeletePaymentMethodMutation.Data> {
  // Operation id
  override fun id(): String = "3a0f51ccaaaaed5ea0ad41c257fc86c3a47c6717be98144d98d6004b75751c49"

  // Operation document
  override fun document(): String = DeletePaymentMethodCompanion.document()

  // Response adapter
  override fun adapter(): Adapter<Data> =
      CancelPaymentMethodAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
      .selections(DeletePaymentMethodMutationSelections.INSTANCE.selections)
      .build()

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter gets this object, so it reads paymentMethodId from it; withDefaults is passed
    // through unchanged.
    PaymentMethodInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun name(): String = "deletePaymentMethodMutation"

  /**
   * The outer field may be null, but success inside it is a non-null Boolean, unlike the flag in
   * the deactivation and vehicle mutations.
   */
  data class Data(
    val cancelPaymentMethod: CancelPaymentMethod?,
  ) : Mutation.Data

  data class CancelPaymentMethod(
    val success: Boolean,
  )

  companion object DeletePaymentMethodCompanion {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a Kotlin
     * template; the sent text reads $paymentMethodId.
     */
    fun document() =
        """mutation deletePaymentMethodMutation(${'$'}paymentMethodId: Int!) { cancelPaymentMethod(paymentMethodId: ${'$'}paymentMethodId) { success } }"""
  }
}
