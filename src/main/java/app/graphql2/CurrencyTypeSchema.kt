package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CurrencyTypeSchema {
  public companion object {
    /**
     * Wraps NodeFields.nodeType in a single-element list that is passed to b.
     */
    public val type: ObjectType = ObjectType.Builder("CurrencyType")
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
