/*
 * Describes the Favourites GraphQL query, which takes no variables and returns the user's
 * favourite charging locations as a connection of edges and nodes. Each node carries its
 * __typename, its location key and the fields of the chargingLocationMetaDataFragment fragment.
 * The document appends that fragment after the query text, and the node keeps its fields as one
 * ChargingLocationMetaData object. The adapter from adapter() builds the nested classes from the
 * response, and rootField() exposes the matching selection tree from the shared selection object.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.ChargingLocationMetaData
import app.graphql.UserFavouritesSelection
import app.graphql.adapter.UserFavouritesAdapter
import app.graphql2.QueryFieldArguments
class FavouritesQuery : Query<FavouritesQuery.FavouritesQueryData> {
  class FavouritesQueryData(
    val userFavourites: FavouritesConnection?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FavouritesQueryData) return false

      if (userFavourites != other.userFavourites) return false
      return true
    }

    override fun hashCode(): Int = userFavourites?.hashCode() ?: 0

    override fun toString(): String = "Data(userFavourites=$userFavourites)"
  }

  /**
   * Entries in edges may be null, and so may each edge's node, so reaching a location needs a
   * check at both levels.
   */
  class FavouritesConnection(
    val edges: List<FavouritesEdge?>,
  ) {
    /**
     * Returns a new list without the null edges. Edges whose node is null are still kept, so
     * callers must still check node.
     */
    fun edgesFilterNotNull(): List<FavouritesEdge> = edges.filterNotNull()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FavouritesConnection) return false

      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int = edges.hashCode()

    override fun toString(): String = "UserFavourites(edges=$edges)"
  }

  class FavouritesEdge(
    val node: FavouritesNode?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FavouritesEdge) return false

      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int = node?.hashCode() ?: 0

    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * typename holds the response's __typename field. The document selects chargingLocationPk both
   * directly on the node and inside the fragment, and this property holds the node-level value.
   */
  class FavouritesNode(
    val typename: String,
    val chargingLocationPk: String,
    val chargingLocationMetaDataFragment: ChargingLocationMetaData,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FavouritesNode) return false

      if (typename != other.typename) return false
      if (chargingLocationPk != other.chargingLocationPk) return false
      if (chargingLocationMetaDataFragment != other.chargingLocationMetaDataFragment) return false
      return true
    }

    /**
     * Mixes the three fields in declaration order with multiplier 31, matching the fields compared
     * in equals, so equal nodes always hash alike.
     */
    override fun hashCode(): Int = (typename.hashCode() * 31 +
        chargingLocationPk.hashCode()) * 31 + chargingLocationMetaDataFragment.hashCode()

    override fun toString(): String =
        "Node(__typename=$typename, chargingLocationPk=$chargingLocationPk, chargingLocationMetaDataFragment=$chargingLocationMetaDataFragment)"
  }

  override fun adapter(): Adapter<FavouritesQueryData> = UserFavouritesAdapter.obj()

  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  /**
   * The operation declares no variables, so this writes nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryFieldArguments.queryType).selections(UserFavouritesSelection.INSTANCE.selections).build()

  /**
   * Every FavouritesQuery is equal to every other, since there are no variables. hashCode uses
   * only the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavouritesQuery) return false

    return true
  }

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // The fragment definition is part of the same string because GraphQL needs it in the document
    // to resolve the ...chargingLocationMetaDataFragment spread inside the node.
    val OPERATION_DOCUMENT: String
      get() = "query Favourites { userFavourites { edges { node { __typename ...chargingLocationMetaDataFragment chargingLocationPk } } } }  fragment chargingLocationMetaDataFragment on ChargingLocationMetadataType { address city chargingLocationPk isEjnLocation coordinates distance isFavourite operator { name pk __typename } evses { edges { node { status connectors { edges { node { speed kilowatts } } } } } } __typename }"

    const val OPERATION_NAME: String = "Favourites"

    const val OPERATION_ID: String =
        "32491ccfd5106d01b1af40692c8b06ac5f699096311c0067cf854ce2758f7a1e"
  }
}
