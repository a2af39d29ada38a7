package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericOpeningTimesSchema {
  public companion object {
    /**
     * Uses InterfaceType, as the Interface-named holders do, with no extra arguments.
     */
    public val type: InterfaceType = InterfaceType.Builder("GenericOpeningTimes").build()
  }
}
