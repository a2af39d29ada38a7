package app.charging.graphql

/**
 * Reads and writes PaymentMethod under the six names in RESPONSE_NAMES. Every field except pk may
 * end up null.
 */
object PaymentMethodAdapter2 : i6.a_2<PaymentMethod> {
  override fun a(
    reader: m6.f_2,
    customScalarAdapters: i6.z_2,
  ): PaymentMethod {
    var pk: Int? = null
    var provider: String? = null
    var paymentMethodType: String? = null
    var isPreferred: Boolean? = null
    var isActivated: Boolean? = null
    var paymentMethodDetails: PaymentMethod.PaymentMethodDetails? = null

    while (true) {
      // Branch numbers match positions in RESPONSE_NAMES, so reorder the list and the branches
      // together. Any other result ends the loop, and fields not seen stay null.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> pk = i6.b_2.b.a(reader, customScalarAdapters)
        1 -> provider = i6.b_2.i.a(reader, customScalarAdapters)
        2 -> paymentMethodType = i6.b_2.i.a(reader, customScalarAdapters)
        3 -> isPreferred = i6.b_2.l.a(reader, customScalarAdapters)
        4 -> isActivated = i6.b_2.l.a(reader, customScalarAdapters)
        5 ->
          paymentMethodDetails =
            i6.b_2.b(i6.b_2.c(PaymentMethodDetailsAdapter, true))
              .a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only pk is checked after the loop. A missing provider, type or flag is passed on as null.
    if (pk == null) {
      i6.f_2.a(reader, "pk")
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

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: PaymentMethod,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: PaymentMethod,
  ) {
    writer.b1("pk")
    i6.b_2.b.b(writer, customScalarAdapters, value.pk)

    writer.b1("provider")
    i6.b_2.i.b(writer, customScalarAdapters, value.provider)

    writer.b1("paymentMethodType")
    i6.b_2.i.b(writer, customScalarAdapters, value.paymentMethodType)

    writer.b1("isPreferred")
    i6.b_2.l.b(writer, customScalarAdapters, value.isPreferred)

    writer.b1("isActivated")
    i6.b_2.l.b(writer, customScalarAdapters, value.isActivated)

    writer.b1("paymentMethodDetails")
    // This uses the same wrapping of PaymentMethodDetailsAdapter as branch 5 when reading, so
    // change the two together.
    i6.b_2.b(i6.b_2.c(PaymentMethodDetailsAdapter, true))
      .b(writer, customScalarAdapters, value.paymentMethodDetails)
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
