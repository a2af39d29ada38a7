/*
 * Produces Mapbox style JSON for a symbol layer that draws EJN charge points as icons. Each icon's
 * image name comes from the SYMBOL case expression, for example RAPID_AVAILABLE.
 */
package mapstyle2

import app.charging6.LayerType

class SymbolLayerJsonFactory(
    private val getMapLayerCircleOrSymbolUseCase: LayerColorExpressionBuilder
) {
    fun getSymbolLayerJson(
        id: String,
        electroMapStatuses: Boolean,
    ): String {
       // Size interpolates from 0 at zoom 4, which is also the minzoom, to 0.5 at zoom 5, so zoom
       // 4.5 gives 0.25; the sort key negates _id.
       return """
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
      "icon-image":${getMapLayerCircleOrSymbolUseCase.getCircleColorExpression(
            LayerType.SYMBOL,
            electroMapStatuses
        )},
      "icon-allow-overlap": true,
      "icon-ignore-placement": true,
      "icon-size": [
         "interpolate",
         ["linear"],
         ["zoom"],
         4.0,
         0.0,
         5.0,
         0.5,
         22.0,
         0.7
      ],
      "symbol-sort-key": ["-", ["get", "_id"]]
   },
   "id":"${id}",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"symbol",
   "minzoom":4.0,
   "slot":"top"
}
        """.trimIndent()
    }
}
