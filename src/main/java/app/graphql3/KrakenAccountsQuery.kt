/*
 * Builds a GraphQL query that takes no arguments and fetches a list of accounts with their billing
 * details, number, pk and membership flag. Apollo reads id(), document() and name() to send the
 * query and uses adapter() to turn the response into Data holding KrakenAccount rows.
 */
package app.graphql3

import app.graphql.KrakenAccountsQuerySelections
import app.graphql.adapter.KrakenAccountsQueryAdapter
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class KrakenAccountsQuery() : Query<KrakenAccountsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written and the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = KrakenAccountsQueryAdapter.obj()

  /**
   * The root field is named "data" on the query type, and its selections come from
   * KrakenAccountsQuerySelections rather than from the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
      .selections(KrakenAccountsQuerySelections.instance.selections).build()

  /**
   * An instance holds no state, so equality depends only on the class: any two KrakenAccountsQuery
   * objects are equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * accounts separately.
   */
  data class Data(
    val krakenAccounts: List<KrakenAccount?>?
  ) : Query.Data

  data class KrakenAccount(
    val number: String,
    val billingName: String,
    val billingAddress: String,
    val billingAddressLine1: String,
    val billingAddressLine2: String,
    val concatenatedAddressLines345: String,
    val billingAddressPostcode: String,
    val billingCountryCode: String,
    val pk: Int?,
    val membershipActive: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "35b3c6daac9ddc2af38ef563496ded640201df19bb79915bda105c75baaaabc9"

    const val OPERATION_NAME: String = "KrakenAccounts"

    /**
     * The selection set here lists the same ten fields that KrakenAccount declares, in the same
     * order.
     */
    val QUERY_DOCUMENT: String
      get() =
          "query KrakenAccounts { krakenAccounts { number billingName billingAddress billingAddressLine1 billingAddressLine2 concatenatedAddressLines345 billingAddressPostcode billingCountryCode pk membershipActive } }"
  }
}
