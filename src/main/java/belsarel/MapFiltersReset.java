/*
 * Analytics event for resetting the map filters, tagged with the car platform from the nested enum
 * when one is passed.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Map Filters Reset
 */
public final class MapFiltersReset extends BaseEvent {
    private MapFiltersReset(){
    }

    public MapFiltersReset(MapFiltersResetCarPlatform car_platform){
        this();
        setEventType("Map Filters Reset");
        // A null platform gives an empty array and so an empty property map; CAR_PLAY gives {"Car
        // Platform": "CarPlay"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapFiltersResetCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapFiltersResetCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the string sent as the property value, e.g. "AAOS" for AAOS.
         */
        public final String getValue(){
            return this.value;
        }
    }
}
