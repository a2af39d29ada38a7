/*
 * Produces Mapbox style JSON for a circle layer that draws only features whose is_ejn_location
 * property is true. Circles are sized by zoom, and circle-color is taken from
 * LayerColorExpressionBuilder, which picks the color from each feature's max_speed and status.
 */
package mapstyle2

import app.charging6.LayerType

class CircleLayerJsonFactory(
    private val getMapLayerCircleOrSymbolUseCase: LayerColorExpressionBuilder
) {
    fun getCircleLayerJson(
        mapStyleLayerType: LayerType,
        id: String,
        electroMapStatuses: Boolean,
    ): String {
        // The radius interpolates linearly between zoom stops, so at zoom 8.5 it is halfway from
        // 5.0 to 7.0, giving 6.0.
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
   "paint": {
      "circle-stroke-width":1.0,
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
         5.0,
         5.0,
         12.0,
         7.0,
         17.0,
         10.0,
         22.0,
         12.0
      ],
      "circle-stroke-color":"#180048",
      "circle-color":${
            getMapLayerCircleOrSymbolUseCase.getCircleColorExpression(
                mapStyleLayerType,
                electroMapStatuses
            )
        }
   },
   "id": "$id",
   "source":"CHARGE_POINT_SOURCE_ID",
   "source-layer":"hits",
   "type":"circle",
   "slot":"top"
}
        """.trimIndent()
    }
}
