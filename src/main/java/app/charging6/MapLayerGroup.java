/*
 * Maps each layer group to the ordered list of ElectroLayer values that belong to it, and NONE to
 * an empty list. The lists come from Arrays.asList, Collections.singletonList or
 * Collections.emptyList, so callers cannot add to them or remove from them.
 */
package app.charging6;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public enum MapLayerGroup {

  CHARGERS,
  CHARGERS_BY_SPEED,
  ROUTE_PLAN,
  DISCOUNT_REGION,
  NONE;

  /**
   * Each list keeps the order written here. PINS_EXPANDED_TOUCH_AREA_LAYER_ID appears in both
   * CHARGERS and CHARGERS_BY_SPEED, so a layer may belong to more than one group.
   */
  public final List<ElectroLayer> getLayerIds() {
    switch (this) {
      case CHARGERS:
        return Arrays.asList(
          ElectroLayer.NON_EJN_LAYER,
          ElectroLayer.EJN_CIRCLE_LAYER_ID,
          ElectroLayer.EJN_SYMBOL_INACTIVE_LAYER_ID,
          ElectroLayer.EJN_SYMBOL_ACTIVE_LAYER_ID,
          ElectroLayer.PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case CHARGERS_BY_SPEED:
        return Arrays.asList(
          ElectroLayer.NON_EJN_NEW_LAYER,
          ElectroLayer.EJN_SPEED_CIRCLE_INACTIVE_LAYER_ID,
          ElectroLayer.EJN_SPEED_CIRCLE_ACTIVE_LAYER_ID,
          ElectroLayer.BOLT_SYMBOL_LAYER_ID,
          ElectroLayer.EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID,
          ElectroLayer.PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case ROUTE_PLAN:
        return Arrays.asList(
          ElectroLayer.ROUTE_PATH_LAYER_ID,
          ElectroLayer.ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case DISCOUNT_REGION:
        return Collections.singletonList(ElectroLayer.DISCOUNT_REGION_LAYER_ID);
      case NONE:
        return Collections.emptyList();
    }
    // Reached only if a constant is added without a matching case above.
    throw new NoWhenBranchMatchedException();
  }
}
