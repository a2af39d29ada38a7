/*
 * Holds the schema object type descriptor named PageInfo, without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class PageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
