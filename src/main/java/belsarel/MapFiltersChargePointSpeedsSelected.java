/*
 * Analytics event for selecting charge-point speeds in the map filters, tagged with the car
 * platform from the nested enum when one is passed.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Map Filters Charge Point Speeds Selected
 */
public final class MapFiltersChargePointSpeedsSelected extends BaseEvent {
    private MapFiltersChargePointSpeedsSelected(){
    }

    public MapFiltersChargePointSpeedsSelected(MapFiltersChargePointSpeedsCarPlatform car_platform){
        this();
        setEventType("Map Filters Charge Point Speeds Selected");
        // With a null platform the array is empty and the event gets an empty map; CAR_PLAY gives
        // {"Car Platform": "CarPlay"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapFiltersChargePointSpeedsCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapFiltersChargePointSpeedsCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the human-readable string sent as the property value, e.g. "AAOS" for AAOS.
         */
        public final String getValue(){
            return this.value;
        }
    }
}
