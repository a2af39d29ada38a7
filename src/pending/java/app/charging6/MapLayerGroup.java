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
   * Arrays.asList results are fixed-size and singletonList and emptyList are immutable, so callers
   * must not add or remove.
   */
  public final List<MapLayer> getLayerIds() {
    switch (this) {
      case CHARGERS:
        // The expanded touch-area layer belongs to both charger groups.
        return Arrays.asList(
          MapLayer.NON_EJN_LAYER,
          MapLayer.EJN_CIRCLE_LAYER_ID,
          MapLayer.EJN_SYMBOL_INACTIVE_LAYER_ID,
          MapLayer.EJN_SYMBOL_ACTIVE_LAYER_ID,
          MapLayer.PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case CHARGERS_BY_SPEED:
        return Arrays.asList(
          MapLayer.NON_EJN_NEW_LAYER,
          MapLayer.EJN_SPEED_CIRCLE_INACTIVE_LAYER_ID,
          MapLayer.EJN_SPEED_CIRCLE_ACTIVE_LAYER_ID,
          MapLayer.BOLT_SYMBOL_LAYER_ID,
          MapLayer.EJN_SYMBOL_TEXT_AVAILABILITY_LAYER_ID,
          MapLayer.PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case ROUTE_PLAN:
        return Arrays.asList(
          MapLayer.ROUTE_PATH_LAYER_ID,
          MapLayer.ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID);
      case DISCOUNT_REGION:
        return Collections.singletonList(MapLayer.DISCOUNT_REGION_LAYER_ID);
      case NONE:
        return Collections.emptyList();
    }
    // Reached only by a constant added without a case above.
    throw new NoWhenBranchMatchedException();
  }
}
