/*
 * Builds Mapbox style-layer definitions as JSON strings. trimIndent only drops the blank first and
 * last lines, since each object starts at column zero. Most templates read the "hits" source-layer
 * of CHARGE_POINT_SOURCE_ID and filter on the boolean is_ejn_location, so EJN and non-EJN pins go
 * to separate layers. Functions interpolate darkMode or translated text, while the vals are fixed.
 * Where a template's id names an ElectroLayer constant, its "type" agrees with that constant's
 * layerType.
 */
package app.charging6

import app.analytics2.StringFormatter
import app.strings.TranslationKey

internal object LayerJsonTemplates {
  /**
   * Color depends on max_speed: only RAPID and ULTRA get their own colors, and SLOW, FAST and
   * unknown values share the fallback. The radius is 0 up to zoom 4, 1.5 at zoom 5.5 and 3 at zoom
   * 7, so below zoom 4 only the stroke shows. That stroke dips to 0 at zoom 4 and then jumps to
   * 4.5 at zoom 5.
   */
  internal fun nonEjnLayerJson(darkMode: Boolean) =
    //language=JSON
    """
{
   "filter":[
      "==",
      [
         "get",
         "is_ejn_location"
      ],
      [
         "boolean",
         false
      ]
   ],
   "paint": {
      "circle-stroke-width":[
         "interpolate",
         [
            "linear"
         ],
         [
            "zoom"
         ],
         0.0,
         0.2,
         3.5,
         1.0,
         4.0,
         0.0,
         5.0,
         4.5,
         22.0,
         7.0
      ],
      "circle-color":[
         "case",
         [
            "==",
            [
               "get",
               "max_speed"
            ],
            "SLOW"
         ],
         "#FFFFFF",
         [
            "==",
            [
               "get",
               "max_speed"
            ],
            "FAST"
         ],
         "#FFFFFF",
         [
            "==",
            [
               "get",
               "max_speed"
            ],
            "RAPID"
         ],
         "#FFC532",
         [
            "==",
            [
               "get",
               "max_speed"
            ],
            "ULTRA"
         ],
         "#FF0074",
         "#FFFFFF"
      ],
      "circle-radius":[
         "interpolate",
         [
            "linear"
         ],
         [
            "zoom"
         ],
         4.0,
         0.0,
         7.0,
         3.0,
         22.0,
         4.0
      ],
      "circle-stroke-color":"${if(darkMode) "#000000" else "#271C37"}"
   },
   "id":"NON_EJN_LAYER",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "slot":"top"
}
    """.trimIndent()

  /**
   * Uses the same filter as NON_EJN_LAYER but with fixed colors and no dark-mode variant. The
   * radius runs from 1 at zoom 0 to 3 at zoom 5, 5 at zoom 10 and 6 at zoom 18.
   */
  val nonEjnNewLayerJson: String =
    //language=JSON
    """
{
   "filter":[
      "==",
      [
         "get",
         "is_ejn_location"
      ],
      [
         "boolean",
         false
      ]
   ],
   "paint": {
      "circle-radius":[
         "interpolate",
         [
            "linear"
         ],
         [
            "zoom"
         ],
         0.0,
         1.0,
         10.0,
         5.0,
         18.0,
         6.0
      ],
      "circle-stroke-color":"#ffffff",
      "circle-stroke-width":0.4,
      "circle-color":"#180048"
   },
   "id":"NON_EJN_NEW_LAYER",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "slot":"top"
}
    """.trimIndent()

  /**
   * There is no filter, so every charge point feature gets a 40-pixel circle at opacity 0. This
   * adds an invisible area around each pin rather than any visible mark.
   */
  val pinsExpandedTouchAreaJson: String =
    //language=JSON
    """
{
   "id":"PINS_EXPANDED_TOUCH_AREA_LAYER_ID",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "paint": {
      "circle-radius":40,
      "circle-opacity":0
   }
}
    """.trimIndent()

  /**
   * The same invisible circles, applied to features of ROUTE_PATH_SOURCE_ID instead.
   */
  val routePinsExpandedTouchAreaJson: String =
    //language=JSON
    """
{
   "id":"ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID",
   "source":"ROUTE_PATH_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "paint": {
      "circle-radius":40,
      "circle-opacity":0
   }
}
    """.trimIndent()

  /**
   * Its id matches no ElectroLayer constant. Icons always overlap but text does not, so a
   * colliding index label tries each variable anchor in order, placed 1 em out, and is dropped if
   * none fits.
   */
  @Suppress("FunctionName")
  internal fun carCaldeRioJson(darkMode: Boolean) =
    //language=JSON
    """
{
    "id":"CAR_CHARGER_LIST_LAYER_ID",
    "source":"CAR_CHARGER_LIST_SOURCE_ID",
    "type":"symbol",
    "layout": {
        "text-radial-offset": 1.0,
        "text-justify": "auto",
        "text-variable-anchor": ["left", "right", "top", "bottom"],
        "icon-size":0.2,
        "icon-allow-overlap":true,
        "text-allow-overlap":false,
        "icon-ignore-placement":false,
        "text-ignore-placement":false,
        "icon-image":"HYBRID",
        "text-field": ["get", "index"]
    },
    "paint": {
        "text-halo-blur": 2.0,
        "text-color": "${if(darkMode) "#000000" else "#271C37" }"
    }
}
    """.trimIndent()

  /**
   * maxzoom 4 hides this layer from zoom 4 on, and the radius reaches 0 exactly there. The dot
   * therefore shrinks away (0.6 at zoom 1.75, 1.0 at zoom 3.5) rather than vanishing abruptly.
   */
  @Suppress("FunctionName")
  internal fun ejnCircleLayerJson(darkMode: Boolean) =
    //language=JSON
    """
{
   "filter":[
      "==",
      [
         "get",
         "is_ejn_location"
      ],
      [
         "boolean",
         true
      ]
   ],
   "maxzoom":4.0,
   "id":"EJN_CIRCLE_LAYER_ID",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "paint": {
      "circle-color":"${if(darkMode) "#000000" else "#271C37"}",
      "circle-radius":[
         "interpolate",
         [
            "linear"
         ],
         [
            "zoom"
         ],
         0.0,
         0.2,
         3.5,
         1.0,
         4.0,
         0.0
      ]
   },
   "slot":"top"
}
    """.trimIndent()

  /**
   * Each filterExpression is inserted unquoted, so it must render as a JSON expression, while
   * translated labels go inside quotes. Features that match no status get an empty label.
   * text-color has no OUT_OF_ORDER branch, so those labels take the fallback color.
   */
  internal fun ejnSymbolTextAvailabilityJson(electroResources: StringFormatter) =
    //language=JSON
    """
{
   "filter":[
      "==",
      [
         "get",
         "is_ejn_location"
      ],
      [
         "boolean",
         true
      ]
   ],
   "minzoom":12.0,
   "id":"EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"symbol",
   "layout": {
      "text-field": [
    "case",
    ${ChargePointStatus.AVAILABLE.filterExpression},
    "${electroResources.format(TranslationKey.MapPinsStatusAvailable)}",
    ${ChargePointStatus.OCCUPIED.filterExpression},
    "${electroResources.format(TranslationKey.MapPinsStatusOccupied)}",
    ${ChargePointStatus.OUT_OF_ORDER.filterExpression},
    "${electroResources.format(TranslationKey.MapPinsStatusOutOfOrder)}",
    ""
    ],
      "text-size":9,
      "text-offset":[1, 0],
      "text-anchor":"left"
   },
   "paint": {
      "text-color": [
    "case",
    ${ChargePointStatus.AVAILABLE.filterExpression},
    "#10C395",
    ${ChargePointStatus.OCCUPIED.filterExpression},
    "#EC8243",
    "#100030"
    ],
    "text-halo-color": "#ffffff",
    "text-halo-width":2
   },
   "slot":"top"
}
    """.trimIndent()

  /**
   * Appears from zoom 13, one level after the status text. Allowing overlap and ignoring placement
   * means the bolt neither hides nor is hidden by other symbols.
   */
  val boltSymbolJson =
    //language=JSON
    """
{
   "filter":[
      "==",
      [
         "get",
         "is_ejn_location"
      ],
      [
         "boolean",
         true
      ]
   ],
   "layout": {
      "icon-allow-overlap":true,
      "icon-ignore-placement":true,
      "icon-size":0.08,
      "icon-image":"BOLT"
   },
   "paint": {
      "icon-color":"#100030"
   },
   "id":"BOLT_SYMBOL_LAYER_ID",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"symbol",
   "minzoom":13.0,
   "slot":"top"
}
    """.trimIndent()

  /**
   * Always shows the HYBRID icon at each route feature; unlike most templates, it sets no
   * source-layer.
   */
  val routePathJson =
    //language=JSON
    """
{
    "id":"ROUTE_PATH_LAYER_ID",
    "source":"ROUTE_PATH_SOURCE_ID",
    "type":"symbol",
    "layout": {
        "icon-allow-overlap":true,
        "icon-size":0.7,
        "icon-ignore-placement":true,
        "icon-image":"HYBRID"
    },
    "slot":"top"
}
    """.trimIndent()

  /**
   * Has no filter or zoom limits; the 0.2 fill opacity keeps the map beneath visible.
   */
  val discountRegionJson =
    //language=JSON
    """
{
    "id":"DISCOUNT_REGION_LAYER_ID",
    "source":"DISCOUNT_REGION_SOURCE_ID",
    "type":"fill",
    "source-layer":"hits",
    "paint": {
      "fill-outline-color": "#600E6B",
      "fill-color": "#BB00D4",
      "fill-opacity": 0.2
    }
}
    """.trimIndent()
}
