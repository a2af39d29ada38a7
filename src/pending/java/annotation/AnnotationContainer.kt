/*
 * Declares an internal store of point, line and polygon annotations, along with hooks for layer
 * placement, size changes and teardown. The defaults object supplies extension helpers that add to
 * or remove from the mutable lists the getters return. They return the Boolean result of add or
 * remove.
 */
package annotation

internal interface AnnotationContainer {

  fun setBelowLayerId(belowLayerId: String)

  fun onSizeChanged(width: Int, height: Int)

  fun onDestroy()

  fun getPointAnnotations(): MutableList<Availability>

  fun getLineAnnotations(): MutableList<ChargeSpeed>

  fun getPolygonAnnotations(): MutableList<IsAuthenticatedUseCase>

  public object AnnotationContainerDefaults {
    @JvmStatic
      fun AnnotationContainer.addPointAnnotation(annotation: Availability): Boolean {
      return getPointAnnotations().add(annotation)
    }

    @JvmStatic
      fun AnnotationContainer.addLineAnnotation(annotation: ChargeSpeed): Boolean {
      return getLineAnnotations().add(annotation)
    }

    @JvmStatic
      fun AnnotationContainer.addPolygonAnnotation(annotation: IsAuthenticatedUseCase): Boolean {
      return getPolygonAnnotations().add(annotation)
    }

    // The remove helpers drop only the first equal element, and they return false when nothing
    // matches.
    @JvmStatic
      fun AnnotationContainer.removePointAnnotation(annotation: Availability): Boolean {
      return getPointAnnotations().remove(annotation)
    }

    @JvmStatic
      fun AnnotationContainer.removeLineAnnotation(annotation: ChargeSpeed): Boolean {
      return getLineAnnotations().remove(annotation)
    }

    @JvmStatic
      fun AnnotationContainer.removePolygonAnnotation(annotation: IsAuthenticatedUseCase): Boolean {
      return getPolygonAnnotations().remove(annotation)
    }
  }
}
