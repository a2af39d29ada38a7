/*
 * Generates the Mapbox case expressions that give each charge-point feature a value chosen from
 * its max_speed and status. The value is a hex color when the layer type is CIRCLE, an icon image
 * name when it is SYMBOL, and an empty string for FILL. getCircleColorExpression is the single
 * public entry; it selects between a set keyed on AVAILABLE/OCCUPIED and a set keyed on
 * OUT_OF_ORDER/NO_DATA. Both sets are built from the same two private condition snippets. The
 * resulting text is spliced unquoted into the layer JSON built by CircleLayerJsonFactory and
 * SymbolLayerJsonFactory, so it must stay a valid JSON array.
 */
package mapstyle2

import app.charging6.ChargePointStatus
import app.charging6.LayerType
import app.graphql2.Speeds

class LayerColorExpressionBuilder {

    /**
     * Covers the four speeds crossed with OUT_OF_ORDER and NO_DATA, eight branches in all. For
     * CIRCLE every output, fallback included, is #A59CE6, so circles share one color regardless of
     * speed. For SYMBOL the output is a speed-status image name, with ULTRA written as ULTRARAPID,
     * so an ultra point with no data gets ULTRARAPID_NO_DATA.
     */
    private fun buildOutOfOrderExpression(mapStyleLayerId: LayerType): String {
        // A case expression returns the output after the first condition that is true, and the
        // last lone value when none is. Here a feature whose status is neither of the two tested
        // ones, for example AVAILABLE, gets DEFAULT or #A59CE6.
        return """[
          "case",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.SLOW)},
             ${ChargePointStatus.OUT_OF_ORDER.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "SLOW_OUT_OF_ORDER"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.SLOW)},
             ${ChargePointStatus.NO_DATA.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "SLOW_NO_DATA"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.FAST)},
             ${ChargePointStatus.OUT_OF_ORDER.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "FAST_OUT_OF_ORDER"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.FAST)},
             ${ChargePointStatus.NO_DATA.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "FAST_NO_DATA"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.RAPID)},
             ${ChargePointStatus.OUT_OF_ORDER.filterExpression}
          ],
             "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "RAPID_OUT_OF_ORDER"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.RAPID)},
             ${ChargePointStatus.NO_DATA.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "RAPID_NO_DATA"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.ULTRA)},
             ${ChargePointStatus.OUT_OF_ORDER.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "ULTRARAPID_OUT_OF_ORDER"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.ULTRA)},
             ${ChargePointStatus.NO_DATA.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "ULTRARAPID_NO_DATA"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }",
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "DEFAULT"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }"
       ]
        """.trimIndent()
    }

    /**
     * Same layout as buildOutOfOrderExpression but tests AVAILABLE and OCCUPIED. Circle colors
     * depend on speed only: SLOW and FAST give #F0FFFF, RAPID #60F0F8, ULTRA #5840FF. An available
     * and an occupied rapid point therefore share #60F0F8, while their symbol names still differ,
     * RAPID_AVAILABLE against RAPID_OCCUPIED.
     */
    private fun buildStatusExpression(mapStyleLayerId: LayerType): String {
        // Any feature failing every branch, such as an out-of-order point or one whose max_speed
        // matches none of the four speeds, falls through to DEFAULT or #A59CE6.
        return """[
          "case",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.SLOW)},
             ${ChargePointStatus.AVAILABLE.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "SLOW_AVAILABLE"
                LayerType.CIRCLE -> "#F0FFFF"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.SLOW)},
             ${ChargePointStatus.OCCUPIED.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "SLOW_OCCUPIED"
                LayerType.CIRCLE -> "#F0FFFF"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.FAST)},
             ${ChargePointStatus.AVAILABLE.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "FAST_AVAILABLE"
                LayerType.CIRCLE -> "#F0FFFF"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.FAST)},
             ${ChargePointStatus.OCCUPIED.filterExpression}
          ],
          "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "FAST_OCCUPIED"
                LayerType.CIRCLE -> "#F0FFFF"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.RAPID)},
             ${ChargePointStatus.AVAILABLE.filterExpression}
          ],
             "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "RAPID_AVAILABLE"
                LayerType.CIRCLE -> "#60F0F8"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.RAPID)},
             ${ChargePointStatus.OCCUPIED.filterExpression}
          ],
             "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "RAPID_OCCUPIED"
                LayerType.CIRCLE -> "#60F0F8"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.ULTRA)},
             ${ChargePointStatus.AVAILABLE.filterExpression}
          ],
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "ULTRARAPID_AVAILABLE"
                LayerType.CIRCLE -> "#5840FF"
                LayerType.FILL -> ""
            }
        }",
          [
             "all",
             ${ejnLocationFilter()},
             ${speedExpression(Speeds.ULTRA)},
             ${ChargePointStatus.OCCUPIED.filterExpression}
          ],
             "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "ULTRARAPID_OCCUPIED"
                LayerType.CIRCLE -> "#5840FF"
                LayerType.FILL -> ""
            }
        }",
            "${
            when (mapStyleLayerId) {
                LayerType.SYMBOL -> "DEFAULT"
                LayerType.CIRCLE -> "#A59CE6"
                LayerType.FILL -> ""
            }
        }"
       ]
        """.trimIndent()
    }

    /**
     * Tests the feature's max_speed property for equality with the speed's rawValue, which is
     * emitted inside quotes and so compared as a JSON string.
     */
    private fun speedExpression(speed: Speeds) =
        """
         [
            "==",
            ["get", "max_speed"],
            "${speed.rawValue}"
         ]
        """.trimIndent()

    /**
     * Requires is_ejn_location to equal boolean true; both JSON factories also apply this same
     * test as their layer filter.
     */
    private fun ejnLocationFilter() =
        """
       [
          "==",
          ["get", "is_ejn_location"],
          ["boolean", true]
       ]""".trimIndent()

    /**
     * Callers pass a layer type to choose the outputs: SymbolLayerJsonFactory passes SYMBOL to get
     * icon names, and CircleLayerJsonFactory forwards the type it is given.
     */
    fun getCircleColorExpression(
        mapStyleLayerType: LayerType,
        electroMapStatuses: Boolean,
    ): String = if (electroMapStatuses) {
        // True selects the availability expression, which LayerStyleResolver requests for the
        // active speed circle and active symbol layers.
        buildStatusExpression(mapStyleLayerType)
    } else {
        // False selects the out-of-order and no-data expression, requested for the inactive
        // layers.
        buildOutOfOrderExpression(mapStyleLayerType)
    }
}
