/*
 * Enumerates the charge-map layers and gives each a LayerType: seven are circles, five are symbols
 * and DISCOUNT_REGION_LAYER_ID is the only fill. Because the when is an exhaustive expression, a
 * new constant will not compile until it is given a type.
 */
package app.charging6

internal enum class ElectroLayer {
  EJN_CIRCLE_LAYER_ID,
  EJN_SPEED_CIRCLE_ACTIVE_LAYER_ID,
  EJN_SPEED_CIRCLE_INACTIVE_LAYER_ID,
  NON_EJN_LAYER,
  NON_EJN_NEW_LAYER,
  EJN_SYMBOL_ACTIVE_LAYER_ID,
  EJN_SYMBOL_INACTIVE_LAYER_ID,
  BOLT_SYMBOL_LAYER_ID,
  PINS_EXPANDED_TOUCH_AREA_LAYER_ID,
  EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID,
  ROUTE_PATH_LAYER_ID,
  ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID,
  DISCOUNT_REGION_LAYER_ID;

  companion object {
    /**
     * Cached once, because each values() call returns a fresh copy of the array.
     */
    val allElectroLayers = values()
  }

  internal val layerType: LayerType
    get() =
      when (this) {
        EJN_CIRCLE_LAYER_ID,
        EJN_SPEED_CIRCLE_ACTIVE_LAYER_ID,
        EJN_SPEED_CIRCLE_INACTIVE_LAYER_ID,
        NON_EJN_LAYER,
        NON_EJN_NEW_LAYER,
        PINS_EXPANDED_TOUCH_AREA_LAYER_ID,
        ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID
        -> LayerType.CIRCLE

        EJN_SYMBOL_ACTIVE_LAYER_ID,
        ROUTE_PATH_LAYER_ID,
        EJN_SYMBOL_INACTIVE_LAYER_ID,
        BOLT_SYMBOL_LAYER_ID,
        EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID
        -> LayerType.SYMBOL

        DISCOUNT_REGION_LAYER_ID -> LayerType.FILL
      }
}
