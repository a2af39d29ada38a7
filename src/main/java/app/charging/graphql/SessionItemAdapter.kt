/*
 * Converts a ReceiptPaymentType to and from JSON. toJson writes seven fields in a fixed order. It
 * uses ValueScalarAdapter for the two period timestamps, BigDecimalAdapter for kwhUsed, and
 * OperatorAdapter and LocationInfoAdapter wrapped in obj() for the nested objects. fromJson reads
 * the fields in any order into nullable locals and then requires all seven, so any missing one
 * makes missingField throw. Unlike in ReportSummaryAdapter, the timestamps here are not wrapped in
 * nullable().
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import app.charging.graphql.ReceiptPaymentType.Location as Location2
import app.charging.graphql.ReceiptPaymentType.Operator
import app.data.latlng.ValueScalarAdapter
import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object SessionItemAdapter : Adapter<ReceiptPaymentType> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReceiptPaymentType
  ) {
    // Both this name and RESPONSE_NAMES must keep the JSON form.
    writer.name("writtenOff")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.writtenOff)
    writer.name("periodStart")
    // periodStart and periodEnd go through ValueScalarAdapter without nullable(), since both are
    // non-null in the model.
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodStart)
    writer.name("periodEnd")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodEnd)
    writer.name("operator")
    OperatorAdapter.obj().toJson(writer, customScalarAdapters, value.operator)
    writer.name("kwhUsed")
    // kwhUsed goes through BigDecimalAdapter into a BigDecimal, not into a Double like distance in
    // ChargingLocationAdapter.
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.kwhUsed)
    writer.name("includesDiscount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesDiscount)
    writer.name("location")
    LocationInfoAdapter.obj().toJson(writer, customScalarAdapters, value.location)
  }

  /**
   * Each local is nullable only to mark a field as not yet read; none of them may still be null at
   * the end.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiptPaymentType {
    var writtenOff: Boolean? = null
    var periodStart: Instant? = null
    var periodEnd: Instant? = null
    var operator: Operator? = null
    var kwhUsed: BigDecimal? = null
    var includesDiscount: Boolean? = null
    var location: Location2? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        0 -> writtenOff = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> periodStart = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        2 -> periodEnd = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        // obj() is used without nullable(), so the operator object itself must be present, though
        // its own two fields may still be null inside it.
        3 -> operator = OperatorAdapter.obj().fromJson(reader, customScalarAdapters)
        4 -> kwhUsed = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        5 -> includesDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> location = LocationInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is required. The checks run in argument order, so a response missing both
    // periodEnd and location reports periodEnd first.
    @Suppress("UNCHECKED_CAST")
    return ReceiptPaymentType(
      writtenOff = writtenOff ?: missingField(reader, "writtenOff"),
      periodStart = periodStart ?: missingField(reader, "periodStart"),
      periodEnd = periodEnd ?: missingField(reader, "periodEnd"),
      operator = operator ?: missingField(reader, "operator"),
      kwhUsed = kwhUsed ?: missingField(reader, "kwhUsed"),
      includesDiscount = includesDiscount ?: missingField(reader, "includesDiscount"),
      location = location ?: missingField(reader, "location")
    )
  }

  /**
   * Positions 0 to 6 are the branch numbers in fromJson; for example, kwhUsed is index 4.
   */
  private val RESPONSE_NAMES = listOf(
    "writtenOff",
    "periodStart",
    "periodEnd",
    "operator",
    "kwhUsed",
    "includesDiscount",
    "location"
  )
}
