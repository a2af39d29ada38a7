package app.graphql2

import i6.A

abstract class GenericScalarSchema {
  public companion object {
    /**
     * The compiler cannot check the class name string "kotlin.Any".
     */
    public val type: A = A("GenericScalar", "kotlin.Any")
  }
}
