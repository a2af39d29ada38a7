package app.graphql2

import i6.T_2

abstract class SubmitLocationPhotosOperation {
  companion object {
    /**
     * Read through the class name; creating an instance is never required.
     */
    val operationType: T_2 =
        T_2.a_2("SubmitLocationPhotos").a()
  }
}
