/*
 * Describes a GraphQL mutation that marks one payment method, identified by an integer id, as
 * preferred and reports success. The id is the only variable, and a dedicated input adapter writes
 * it. The response adapter builds Data, which is keyed by the server field
 * makePaymentMethodPreferred rather than by the class name.
 */
package app.graphql3

import app.graphql.MakePaymentMethodPreferredSelection
import app.graphql.adapter.PaymentMethodIdInputAdapter
import app.graphql.adapter.PreferredPaymentAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * paymentMethodId is a Kotlin Int, which matches the 32-bit signed range of the GraphQL Int!
 * declared in the document.
 */
data class SetPreferredPaymentMethodMutation(
  val paymentMethodId: Int,
) : Mutation<SetPreferredPaymentMethodMutation.Data> {
  companion object Document {
    val document: String
      get() = "mutation setPreferredPaymentMethodMutation(${'$'}paymentMethodId: Int!) { makePaymentMethodPreferred(paymentMethodId: ${'$'}paymentMethodId) { success } }"
  }

  override fun id(): String = "8cca32f90e733005330ede52921dd7048b06cf3a3d8690984785aed138edfa8a"

  /**
   * Matches the operation name in the document, which starts in lowercase and differs from the
   * name of the field it calls.
   */
  override fun name(): String = "setPreferredPaymentMethodMutation"

  override fun document(): String = document

  override fun adapter(): Adapter<Data> = PreferredPaymentAdapter.obj()
  
  override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PaymentMethodIdInputAdapter.writePaymentMethodId(jsonWriter, this,
        customScalarAdapters, withDefaultValues)}

  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(MakePaymentMethodPreferredSelection.INSTANCE.selections).build()

  data class Data(
    val makePaymentMethodPreferred: Payload?
  ) : Mutation.Data

  data class Payload(
    val success: Boolean
  ) {
    override fun toString(): String = "MakePaymentMethodPreferred(success=$success)"
  }
}
