/*
 * Analytics event for selecting a minimum number of charging points in the map filters, tagged
 * with the car platform from the nested enum when one is given.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Map Filters Minimum Charging Points Selected
 */
public final class MapFiltersMinimumChargingPointsSelected extends BaseEvent {
    private MapFiltersMinimumChargingPointsSelected(){
    }

    public MapFiltersMinimumChargingPointsSelected(MapFiltersMinimumChargingPointsCarPlatform car_platform){
        this();
        setEventType("Map Filters Minimum Charging Points Selected");
        // A null platform leaves the pair array empty, so the property map is empty; ANDROID_AUTO
        // yields {"Car Platform": "Android Auto"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapFiltersMinimumChargingPointsCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapFiltersMinimumChargingPointsCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the string sent as the property value, e.g. "CarPlay" for CAR_PLAY.
         */
        public final String getValue(){
            return this.value;
        }
    }
}
