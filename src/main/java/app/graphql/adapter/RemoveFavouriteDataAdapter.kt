/*
 * Reads and writes the top-level data of RemoveFavouriteMutation, which holds a single nullable
 * removeFavourite object parsed by SuccessAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.RemoveFavouriteMutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RemoveFavouriteDataAdapter : Adapter<RemoveFavouriteMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "removeFavourite",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavouriteMutation.Data {
    var removeFavourite: RemoveFavouriteMutation.RemoveFavourite? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() and nullable() let the response carry null for removeFavourite; that null, or an
        // absent key, leaves the field null.
        0 -> removeFavourite = SuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is checked with missingField, so an empty data object still yields Data with
    // removeFavourite set to null.
    return RemoveFavouriteMutation.Data(
      removeFavourite = removeFavourite,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFavouriteMutation.Data,
  ) {
    writer.name("removeFavourite")
    SuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.removeFavourite)
  }
}
