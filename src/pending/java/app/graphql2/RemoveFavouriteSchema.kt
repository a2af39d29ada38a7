package app.graphql2

import i6.T_2

abstract class RemoveFavouriteSchema {
  public companion object {
    /**
     * Built once from the name string; later reads reuse that instance.
     */
    public val type: T_2 = T_2.a_2("RemoveFavourite").a()
  }
}
