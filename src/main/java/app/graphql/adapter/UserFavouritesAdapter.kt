/*
 * Converts the data object of FavouritesQuery, whose one optional key, userFavourites, goes to
 * EdgesAdapter7 wrapped by obj() and nullable().
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.FavouritesQuery

object UserFavouritesAdapter : Adapter<FavouritesQuery.FavouritesQueryData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavouritesQuery.FavouritesQueryData {
    // Left null if userFavourites is absent or JSON null. No missingField check is made, so either
    // case still yields a FavouritesQueryData.
    var userFavourites: FavouritesQuery.FavouritesConnection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userFavourites =
            EdgesAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return FavouritesQuery.FavouritesQueryData(
      userFavourites = userFavourites
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritesQuery.FavouritesQueryData) {
    writer.name("userFavourites")
    EdgesAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.userFavourites)
  }

  /**
   * The when branch with index 0 matches the only entry here. Adding keys means adding branches in
   * the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "userFavourites"
  )
}
