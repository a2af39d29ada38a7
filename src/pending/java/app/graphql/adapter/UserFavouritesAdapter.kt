package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.FavouritesQuery

/**
 * Top-level data for FavouritesQuery; the connection object is parsed by EdgesAdapter7.
 */
object UserFavouritesAdapter : Adapter<FavouritesQuery.FavouritesQueryData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavouritesQuery.FavouritesQueryData {
    var userFavourites: FavouritesQuery.FavouritesConnection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userFavourites =
            Adapters.nonNull(Adapters.obj(EdgesAdapter7, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // userFavourites is not checked with missingField, so if it is absent the field stays null.
    return FavouritesQuery.FavouritesQueryData(
      userFavourites = userFavourites
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritesQuery.FavouritesQueryData) {
    writer.name("userFavourites")
    Adapters.nonNull(Adapters.obj(EdgesAdapter7, false)).toJson(writer, customScalarAdapters, value.userFavourites)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "userFavourites"
  )
}
