package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql2.Speeds
import app.adapter.StringTokenAdapter
import app.graphql3.ChargingLocationQuery

/**
 * Maps one Connector. Fields are read in whatever order the JSON gives them, and toJson always
 * writes them back in RESPONSE_NAMES order.
 */
object ChargePointAdapter : Adapter<ChargingLocationQuery.Connector> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationQuery.Connector {
    var pk: Int? = null
    var kilowatts: Int? = null
    var speed: Speeds? = null
    var standard: ChargingLocationQuery.Standard? = null
    var priceComponents: List<ChargingLocationQuery.PriceComponent?>? = null
    var isChargingFree: Boolean? = null
    var pricing: ChargingLocationQuery.Pricing? = null

    while (true) {
      // Each branch index is the position of its field name in RESPONSE_NAMES, so adding or
      // reordering names means renumbering these branches.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pk = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> kilowatts = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // speed is read through StringTokenAdapter, which yields a Speeds value rather than a
        // plain string.
        2 -> speed = Adapters.nonNull(StringTokenAdapter).fromJson(reader, customScalarAdapters)
        3 -> standard = Adapters.nonNull(Adapters.obj(HumanNameAdapter, false)).fromJson(reader, customScalarAdapters)
        4 -> priceComponents =
            Adapters.nonNull(Adapters.list(Adapters.nonNull(Adapters.nullable(TypenameWrapperAdapter, true)))).fromJson(reader, customScalarAdapters)
        5 -> isChargingFree = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> pricing = Adapters.nonNull(Adapters.obj(DiscountAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // pk is the only field checked with missingField; the other six may be absent from the
    // response and then stay null.
    if (pk == null) {
      AdapterUtils.missingField(reader, "pk")
    }


    return ChargingLocationQuery.Connector(
      pk = pk,
      kilowatts = kilowatts,
      speed = speed,
      standard = standard,
      priceComponents = priceComponents,
      isChargingFree = isChargingFree,
      pricing = pricing
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Connector) {
    writer.name("pk")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("kilowatts")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.kilowatts)

    writer.name("speed")
    Adapters.nonNull(StringTokenAdapter).toJson(writer, customScalarAdapters, value.speed)

    writer.name("standard")
    Adapters.nonNull(Adapters.obj(HumanNameAdapter, false)).toJson(writer, customScalarAdapters, value.standard)

    writer.name("priceComponents")
    Adapters.nonNull(Adapters.list(Adapters.nonNull(Adapters.nullable(TypenameWrapperAdapter, true)))).toJson(writer, customScalarAdapters, value.priceComponents)

    writer.name("isChargingFree")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isChargingFree)

    writer.name("pricing")
    Adapters.nonNull(Adapters.obj(DiscountAdapter, false)).toJson(writer, customScalarAdapters, value.pricing)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "pk",
    "kilowatts",
    "speed",
    "standard",
    "priceComponents",
    "isChargingFree",
    "pricing"
  )
}
