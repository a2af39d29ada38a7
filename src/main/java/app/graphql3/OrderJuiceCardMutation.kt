/*
 * Describes a GraphQL mutation that orders a card by sending a name and postal address, and
 * reports whether the order succeeded. Apollo writes the eight fields as variables through
 * AddressInputAdapter. It parses the reply with OrderEjnCardAdapter into Data and maps it into the
 * cache through rootField on the mutation type.
 */
package app.graphql3

import app.graphql.OrderEjnCardSelections
import app.graphql.adapter.AddressInputAdapter
import app.graphql.adapter.OrderEjnCardAdapter
import app.graphql2.MutationType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Order a juice card!
 */
data class OrderJuiceCardMutation(
    val address1: String,
    val address2: Optional<String> = Optional.Absent,
    val address3: Optional<String> = Optional.Absent,
    val address4: Optional<String> = Optional.Absent,
    val countryCode: Optional<String> = Optional.Absent,
    val firstName: String,
    val lastName: String,
    val postcode: String,
) : Mutation<OrderJuiceCardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The four nullable address fields default to Optional.Absent, which Apollo keeps apart from
   * Optional.Present(null), so a caller can leave a variable unset instead of sending an explicit
   * null. address1, firstName, lastName and postcode have no default and match String! in the
   * document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    AddressInputAdapter.write(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaults = withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = OrderEjnCardAdapter.obj()

  /**
   * The selections must list the same fields as the mutation text, here only success, or cache
   * writes will not match the reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = MutationType.type).selections(selections = OrderEjnCardSelections.INSTANCE.selections).build()

  data class Data(
    val orderEjnCard: OrderEjnCard?,
  ) : Mutation.Data

  /**
   * success is nullable, so a null value is a third outcome beside true and false, and
   * orderEjnCard itself may also be null in Data.
   */
  data class OrderEjnCard(
    val success: Boolean?,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OrderJuiceCard(\$address1: String!, \$address2: String, \$address3: String, \$address4: String, \$countryCode: String, \$firstName: String!, \$lastName: String!, \$postcode: String!) { orderEjnCard(address1: \$address1, address2: \$address2, address3: \$address3, address4: \$address4, countryCode: \$countryCode, firstName: \$firstName, lastName: \$lastName, postcode: \$postcode) { success } }"

    const val OPERATION_ID: String =
        "7f752585af023a582b7744ba0eb56a7fcec6b571415c1f088089bdd34179140b"

    const val OPERATION_NAME: String = "OrderJuiceCard"
  }
}
