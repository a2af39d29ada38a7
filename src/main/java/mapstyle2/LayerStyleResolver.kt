/*
 * Resolves the style JSON string for any ElectroLayer. The EJN speed circle and EJN symbol layers
 * are generated through the two factories, which in turn use LayerColorExpressionBuilder. Every
 * other layer comes from LayerJsonTemplates, either as a fixed value or from a function taking the
 * status flag or ElectroResources.
 */
package mapstyle2

import app.analytics2.ElectroResources
import app.charging6.ElectroLayer
import app.charging6.LayerJsonTemplates

class LayerStyleResolver(
    private val getMapboxEjnSymbolLayerStyleUseCase: SymbolLayerJsonFactory,
    private val getMapboxEjnCircleLayerStyleUseCase: CircleLayerJsonFactory,
    private val electroResources: ElectroResources
) {
    /**
     * electroMapStatuses defaults to false and is read only by the NON_EJN_LAYER and
     * EJN_CIRCLE_LAYER_ID branches. The factory branches fix the flag themselves: true for the
     * active layers and false for the inactive ones.
     */
    internal fun getLayerStyle(
        layer: ElectroLayer,
        electroMapStatuses: Boolean = false,
    ): String {
        // The when has no else branch, so it must list every ElectroLayer, and a new layer will
        // not compile until a branch is added here.
        return when (layer) {
            // The status flag goes to nonEjnLayerJson's darkMode parameter.
            ElectroLayer.NON_EJN_LAYER -> LayerJsonTemplates.nonEjnLayerJson(
                darkMode = electroMapStatuses,
            )

            ElectroLayer.NON_EJN_NEW_LAYER -> LayerJsonTemplates.nonEjnNewLayerJson

            ElectroLayer.EJN_SPEED_CIRCLE_ACTIVE_LAYER_ID -> {
                // The JSON id is layer.name, the same name InvisibleLayerNames reports for layers
                // to hide.
                getMapboxEjnCircleLayerStyleUseCase.getCircleLayerJson(
                    mapStyleLayerType = layer.layerType,
                    id = layer.name,
                    electroMapStatuses = true,
                )
            }

            ElectroLayer.EJN_SPEED_CIRCLE_INACTIVE_LAYER_ID -> {
                getMapboxEjnCircleLayerStyleUseCase.getCircleLayerJson(
                    mapStyleLayerType = layer.layerType,
                    id = layer.name,
                    electroMapStatuses = false,
                )
            }

            ElectroLayer.EJN_CIRCLE_LAYER_ID -> LayerJsonTemplates.ejnCircleLayerJson(
                darkMode = electroMapStatuses
            )

            ElectroLayer.EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID -> {
                LayerJsonTemplates.ejnSymbolTextAvailabilityJson(
                    electroResources = electroResources
                )
            }

            ElectroLayer.EJN_SYMBOL_ACTIVE_LAYER_ID -> {
                // Unlike the circle branches, the id here is a string literal rather than
                // layer.name.
                getMapboxEjnSymbolLayerStyleUseCase.getSymbolLayerJson(
                    id = "EJN_SYMBOL_ACTIVE_LAYER_ID",
                    electroMapStatuses = true,
                )
            }

            ElectroLayer.EJN_SYMBOL_INACTIVE_LAYER_ID -> {
                getMapboxEjnSymbolLayerStyleUseCase.getSymbolLayerJson(
                    id = "EJN_SYMBOL_INACTIVE_LAYER_ID",
                    electroMapStatuses = false,
                )
            }

            ElectroLayer.BOLT_SYMBOL_LAYER_ID -> {
                LayerJsonTemplates.boltSymbolJson
            }

            ElectroLayer.PINS_EXPANDED_TOUCH_AREA_LAYER_ID -> {
                LayerJsonTemplates.pinsExpandedTouchAreaJson
            }

            ElectroLayer.ROUTE_PATH_LAYER_ID -> {
                LayerJsonTemplates.routePathJson
            }

            ElectroLayer.ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID -> {
                LayerJsonTemplates.routePinsExpandedTouchAreaJson
            }

            ElectroLayer.DISCOUNT_REGION_LAYER_ID -> {
                LayerJsonTemplates.discountRegionJson
            }
        }
    }
}
