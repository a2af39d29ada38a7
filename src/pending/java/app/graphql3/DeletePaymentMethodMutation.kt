package app.graphql3

import app.graphql.adapter.CancelPaymentMethodAdapter
import app.graphql.adapter.PaymentMethodInputAdapter
import i6.P_2
import i6.q_2
import i6.z_2
import m6.g_2
import selections.DeletePaymentMethodMutationSelections
import app.graphql2.CommonFields

/**
 * As a data class, two mutations with the same paymentMethodId are equal and hash alike.
 */
data class DeletePaymentMethodMutation(
  val paymentMethodId: Int,
) : P_2<DeletePaymentMethodMutation.Data> {
  // Operation id
  override fun b(): String = "3a0f51ccaaaaed5ea0ad41c257fc86c3a47c6717be98144d98d6004b75751c49"

  // Operation document
  override fun c(): String = DeletePaymentMethodCompanion.document()

  // Response adapter
  override fun a(): i6.a_2<Data> =
      i6.d(CancelPaymentMethodAdapter)

  // Root field with its selections
  override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType())
      .d(DeletePaymentMethodMutationSelections.root())
      .b()

  // Writes the operation variables
  override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
    // The document declares $paymentMethodId as Int!, so the non-null Int property must be written
    // under that exact name.
    PaymentMethodInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun f(): String = "deletePaymentMethodMutation"

  data class Data(
    val cancelPaymentMethod: CancelPaymentMethod?,
  ) : P_2.a_2

  /**
   * Here success is non-null, but the enclosing cancelPaymentMethod can still be null in Data.
   */
  data class CancelPaymentMethod(
    val success: Boolean,
  )

  companion object DeletePaymentMethodCompanion {
    /**
     * ${'$'} puts a literal dollar sign in the raw string; a bare $paymentMethodId would be read
     * as a Kotlin template and insert the property's value.
     */
    fun document() =
        """mutation deletePaymentMethodMutation(${'$'}paymentMethodId: Int!) { cancelPaymentMethod(paymentMethodId: ${'$'}paymentMethodId) { success } }"""
  }
}
