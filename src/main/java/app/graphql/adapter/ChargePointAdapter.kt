/*
 * Converts one charge point node of ChargingLocationQuery between JSON and
 * ChargingLocationQuery.Node1. fromJson fills one local per key as selectName reports it, then
 * checks pk, the only required key, before building the node. toJson writes all seven keys in the
 * same order. Nested values go to other adapters, wrapped with nullable(), obj() and list() to
 * match whether each field is optional, an object or repeated.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.Speeds
import app.adapter.StringTokenAdapter
import app.graphql3.ChargingLocationQuery

object ChargePointAdapter : Adapter<ChargingLocationQuery.Node1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationQuery.Node1 {
    // Each local starts null, so a key missing from the response can be told apart from one that
    // was read. A repeated key overwrites the earlier value.
    var pk: Int? = null
    var kilowatts: Int? = null
    var speed: Speeds? = null
    var standard: ChargingLocationQuery.Standard? = null
    var priceComponents: List<ChargingLocationQuery.PriceComponent?>? = null
    var isChargingFree: Boolean? = null
    var pricing: ChargingLocationQuery.Pricing? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> kilowatts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> speed = StringTokenAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> standard = HumanNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Reads a nullable array of nullable objects, so JSON null gives a null list and [null,
        // {...}] gives a list whose first item is null. obj(true) buffers each object before
        // handing it to TypenameWrapperAdapter.
        4 -> priceComponents =
            TypenameWrapperAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> isChargingFree = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> pricing = DiscountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so pk is non-null past this point and is smart-cast to Int for the
    // constructor; the other fields may stay null.
    if (pk == null) {
      missingField(reader, "pk")
    }


    return ChargingLocationQuery.Node1(
      pk = pk,
      kilowatts = kilowatts,
      speed = speed,
      standard = standard,
      priceComponents = priceComponents,
      isChargingFree = isChargingFree,
      pricing = pricing
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Node1) {
    // Only key/value pairs are written here; the enclosing braces come from the obj() wrapper or
    // caller that invoked this adapter.
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("kilowatts")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.kilowatts)

    writer.name("speed")
    StringTokenAdapter.nullable().toJson(writer, customScalarAdapters, value.speed)

    writer.name("standard")
    HumanNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.standard)

    writer.name("priceComponents")
    TypenameWrapperAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.priceComponents)

    writer.name("isChargingFree")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isChargingFree)

    writer.name("pricing")
    DiscountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pricing)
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
