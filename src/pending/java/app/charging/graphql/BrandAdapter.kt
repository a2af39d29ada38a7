package app.charging.graphql

/**
 * @see PaymentFragment.Operator
 */
object BrandAdapter : i6.a_2<PaymentFragment.Operator> {
  private val fieldNames = listOf(
    "pk",
    "name",
    "logoDark",
    "__typename"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): PaymentFragment.Operator {
    var pk: Int? = null
    var name: String? = null
    var logoDark: String? = null
    // The key is "__typename" in fieldNames, the null check and the writer, while the Kotlin
    // variable and property are typename.
    var typename: String? = null
    while (true) {
      when (reader.x2(fieldNames)) {
        0 -> pk = i6.b_2.k.a(reader, customScalarAdapters)

        1 -> name = i6.b_2.a.a(reader, customScalarAdapters)

        2 -> logoDark = i6.b_2.i.a(reader, customScalarAdapters)

        3 -> typename = i6.b_2.a.a(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only name and __typename are checked; pk and logoDark may stay null in the returned
    // Operator, and the writer still emits their keys.
    if (name == null) {
      i6.f_2.a(reader, "name")
    }
    if (typename == null) {
      i6.f_2.a(reader, "__typename")
    }
    return PaymentFragment.Operator(
      pk = pk,
      name = name,
      logoDark = logoDark,
      typename = typename
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: PaymentFragment.Operator) {
    writer.b1("pk")
    i6.b_2.k.b(writer, customScalarAdapters, value.pk)

    writer.b1("name")
    i6.b_2.a.b(writer, customScalarAdapters, value.name)

    writer.b1("logoDark")
    i6.b_2.i.b(writer, customScalarAdapters, value.logoDark)

    writer.b1("__typename")
    i6.b_2.a.b(writer, customScalarAdapters, value.typename)
  }
}
