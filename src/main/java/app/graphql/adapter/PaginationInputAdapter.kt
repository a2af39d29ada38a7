package app.graphql.adapter

import app.graphql3.AllPaymentsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes the pagination variables of the payments query into an object the caller has opened,
 * writing first and offset only when each is Optional.Present. For example, first = Present(20)
 * with offset Absent writes just "first": 20, while Present(null) writes the key with JSON null.
 */
object PaginationInputAdapter {
    fun write(writer: JsonWriter, value: AllPaymentsQuery, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {


        if (value.first is Optional.Present) {
          writer.name("first")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }

        if (value.offset is Optional.Present) {
          writer.name("offset")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
        }
      }
  }
