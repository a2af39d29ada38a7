/*
 * Converts the data object of AllPaymentsQuery between JSON and Kotlin, holding the single field
 * allPayments. fromJson fills it through PagedConnectionAdapter and toJson writes it back under
 * the same name through that same adapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllPaymentsQuery

object AllPaymentsAdapter : Adapter<AllPaymentsQuery.Data> {
  private val RESPONSE_FIELDS = listOf(
  "allPayments"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllPaymentsQuery.Data {
    var _allPayments: AllPaymentsQuery.AllPayments? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj() enters the nested object before PagedConnectionAdapter reads it, and nullable()
        // turns a JSON null into a null allPayments; a response without this key also leaves it
        // null, since the variable starts as null.
        0 -> _allPayments = PagedConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AllPaymentsQuery.Data(
      allPayments = _allPayments
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.Data,
  ) {
    writer.name("allPayments")
    PagedConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allPayments)
  }
}
