/*
 * Converts one offer node of SubscriptionOffersQuery between JSON and its model. fromJson walks
 * the object key by key and sends each of the eighteen names to a built-in scalar adapter, an app
 * adapter for the typed values, or an object adapter for operator and subscriptionMembership. It
 * then requires fifteen of the fields and builds the node. toJson writes the eighteen keys back in
 * list order through the same adapters, so reading and writing use matching conversions.
 */
package app.graphql.adapter

import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.SubscriptionOfferCategory
import app.graphql2.SubscriptionPeriodTimeUnit
import app.graphql2.SubscriptionsSubscriptionDiscountCategoryChoices
import app.graphql2.UserSubscriptionStatus
import app.adapter.IdAdapter
import app.adapter.KeyAdapter
import app.adapter.StringCodeAdapter
import app.adapter.StringLabelAdapter
import java.math.BigDecimal

object SubscriptionOfferAdapter : Adapter<SubscriptionOffersQuery.Node> {
  /**
   * Each name's index equals its when branch number, from "code" at 0 to "trialLength" at 17. A
   * new field therefore needs an entry here, a branch, a missingField check if it is required, and
   * a write in toJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "operator",
      "offerType",
      "discountRate",
      "discountCategory",
      "shortOfferSummary",
      "offerDescription",
      "termsDescription",
      "subscriptionPeriodUnit",
      "subscriptionPeriodLength",
      "termsAndConditionsUrl",
      "id",
      "pk",
      "statusForAccount",
      "grossFee",
      "currencyCode",
      "subscriptionMembership",
      "trialLength",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.Node {
    var code: String? = null
    var operator: SubscriptionOffersQuery.Operator? = null
    var offerType: SubscriptionOfferCategory? = null
    var discountRate: Double? = null
    var discountCategory: SubscriptionsSubscriptionDiscountCategoryChoices? = null
    var shortOfferSummary: String? = null
    var offerDescription: String? = null
    var termsDescription: String? = null
    var subscriptionPeriodUnit: SubscriptionPeriodTimeUnit? = null
    var subscriptionPeriodLength: Int? = null
    var termsAndConditionsUrl: String? = null
    var id: String? = null
    var pk: Int? = null
    var statusForAccount: UserSubscriptionStatus? = null
    var grossFee: BigDecimal? = null
    var currencyCode: String? = null
    var subscriptionMembership: SubscriptionOffersQuery.SubscriptionMembership? = null
    var trialLength: Int? = null

    // Unknown keys never reach a branch, a repeated key keeps its last value, and the first result
    // outside 0..17 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        // ProfileAdapter is wrapped only in obj(), without nullable(), so unlike
        // subscriptionMembership a JSON null here is not turned into a null operator.
        1 -> operator = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
        // offerType, discountCategory, subscriptionPeriodUnit and statusForAccount are converted
        // by StringCodeAdapter, IdAdapter, StringLabelAdapter and KeyAdapter. Each adapter's type
        // must match its variable's declared type, or the assignment will not compile.
        2 -> offerType = StringCodeAdapter.fromJson(reader, customScalarAdapters)
        3 -> discountRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> discountCategory = IdAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortOfferSummary = StringAdapter.fromJson(reader, customScalarAdapters)
        // Only offerDescription and termsAndConditionsUrl among the strings use
        // NullableStringAdapter and lack a missingField check, so each may be absent or null.
        6 -> offerDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> termsDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> subscriptionPeriodUnit = StringLabelAdapter.fromJson(reader, customScalarAdapters)
        9 -> subscriptionPeriodLength = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> termsAndConditionsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        12 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        13 -> statusForAccount = KeyAdapter.fromJson(reader, customScalarAdapters)
        // grossFee is built as a BigDecimal through BigDecimalAdapter, while discountRate is read
        // as a Double by Apollo's DoubleAdapter.
        14 -> grossFee = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        15 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
        // This is the only nested object that may be null: nullable() maps a JSON null to a null
        // subscriptionMembership, and the field is left out of the checks below.
        16 -> subscriptionMembership = SubscriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        17 -> trialLength = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missingField call throws at the first absent required field in this order, so a node
    // missing both code and pk reports code.
    if (code == null) {
      missingField(reader, "code")
    }

    if (operator == null) {
      missingField(reader, "operator")
    }

    if (offerType == null) {
      missingField(reader, "offerType")
    }

    if (discountRate == null) {
      missingField(reader, "discountRate")
    }

    if (discountCategory == null) {
      missingField(reader, "discountCategory")
    }

    if (shortOfferSummary == null) {
      missingField(reader, "shortOfferSummary")
    }

    if (termsDescription == null) {
      missingField(reader, "termsDescription")
    }

    if (subscriptionPeriodUnit == null) {
      missingField(reader, "subscriptionPeriodUnit")
    }

    if (subscriptionPeriodLength == null) {
      missingField(reader, "subscriptionPeriodLength")
    }

    if (id == null) {
      missingField(reader, "id")
    }

    if (pk == null) {
      missingField(reader, "pk")
    }

    if (statusForAccount == null) {
      missingField(reader, "statusForAccount")
    }

    if (grossFee == null) {
      missingField(reader, "grossFee")
    }

    if (currencyCode == null) {
      missingField(reader, "currencyCode")
    }

    if (trialLength == null) {
      missingField(reader, "trialLength")
    }

    // Only offerDescription, termsAndConditionsUrl and subscriptionMembership can still be null
    // here; every other argument has passed its check.
    return SubscriptionOffersQuery.Node(
      code = code,
      operator = operator,
      offerType = offerType,
      discountRate = discountRate,
      discountCategory = discountCategory,
      shortOfferSummary = shortOfferSummary,
      offerDescription = offerDescription,
      termsDescription = termsDescription,
      subscriptionPeriodUnit = subscriptionPeriodUnit,
      subscriptionPeriodLength = subscriptionPeriodLength,
      termsAndConditionsUrl = termsAndConditionsUrl,
      id = id,
      pk = pk,
      statusForAccount = statusForAccount,
      grossFee = grossFee,
      currencyCode = currencyCode,
      subscriptionMembership = subscriptionMembership,
      trialLength = trialLength,
    )
  }

  /**
   * Writes all eighteen keys into an object the caller has already begun, including JSON null for
   * the three optional fields. operator and subscriptionMembership get their own nested braces
   * from obj().
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionOffersQuery.Node,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("operator")
    ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.operator)

    writer.name("offerType")
    StringCodeAdapter.toJson(writer, customScalarAdapters, value.offerType)

    writer.name("discountRate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.discountRate)

    writer.name("discountCategory")
    IdAdapter.toJson(writer, customScalarAdapters, value.discountCategory)

    writer.name("shortOfferSummary")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortOfferSummary)

    writer.name("offerDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerDescription)

    writer.name("termsDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.termsDescription)

    writer.name("subscriptionPeriodUnit")
    StringLabelAdapter.toJson(writer, customScalarAdapters, value.subscriptionPeriodUnit)

    writer.name("subscriptionPeriodLength")
    IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionPeriodLength)

    writer.name("termsAndConditionsUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditionsUrl)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("statusForAccount")
    KeyAdapter.toJson(writer, customScalarAdapters, value.statusForAccount)

    writer.name("grossFee")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossFee)

    writer.name("currencyCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)

    writer.name("subscriptionMembership")
    // nullable() writes JSON null when subscriptionMembership is null; otherwise obj() emits the
    // nested object through SubscriptionAdapter.
    SubscriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionMembership)

    writer.name("trialLength")
    IntAdapter.toJson(writer, customScalarAdapters, value.trialLength)
  }
}
