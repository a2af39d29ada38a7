/*
 * Maps a payment method JSON object to PaymentMethod and back. Only pk is required; the provider,
 * the type, the two flags and the nested details may be null or absent, and they stay null when
 * absent. The details go through PaymentMethodDetailsAdapter wrapped by obj and nullable, so that
 * object is read and written with its own braces, unlike the fields of the enclosing object.
 * toJson only forwards to write.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object PaymentMethodAdapter2 : Adapter<PaymentMethod> {
  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentMethod {
    var pk: Int? = null
    var provider: String? = null
    var paymentMethodType: String? = null
    var isPreferred: Boolean? = null
    var isActivated: Boolean? = null
    var paymentMethodDetails: PaymentMethod.PaymentMethodDetails? = null

    // Each name's index in RESPONSE_NAMES picks its adapter. Any other selectName result,
    // including the end of the object, stops reading.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> paymentMethodType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isPreferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> isActivated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable lets a JSON null for the details become null instead of reaching the object
        // adapter.
        5 ->
          paymentMethodDetails =
            PaymentMethodDetailsAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // pk is the only field whose absence fails the read. The other five fall back to null.
    if (pk == null) {
      missingField(reader, "pk")
    }

    return PaymentMethod(
      pk = pk,
      provider = provider,
      paymentMethodType = paymentMethodType,
      isPreferred = isPreferred,
      isActivated = isActivated,
      paymentMethodDetails = paymentMethodDetails,
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentMethod,
  ) = write(writer, customScalarAdapters, value)

  /**
   * write is public, so the same field layout can be emitted without going through the Adapter
   * interface. It writes null values explicitly under their names rather than omitting them, in
   * RESPONSE_NAMES order.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentMethod,
  ) {
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("provider")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)

    writer.name("paymentMethodType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodType)

    writer.name("isPreferred")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferred)

    writer.name("isActivated")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActivated)

    writer.name("paymentMethodDetails")
    PaymentMethodDetailsAdapter.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.paymentMethodDetails)
  }

  private val RESPONSE_NAMES =
    listOf(
      "pk",
      "provider",
      "paymentMethodType",
      "isPreferred",
      "isActivated",
      "paymentMethodDetails",
    )
}
