package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CountryTypeSchema {
  public companion object {
    /**
     * Depends on NodeFields.nodeType, whose result is wrapped in a one-element list.
     */
    public val type: ObjectType = ObjectType.Builder("CountryType")
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
