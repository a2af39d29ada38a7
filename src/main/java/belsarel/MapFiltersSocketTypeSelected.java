/*
 * Analytics event for selecting a socket type in the map filters, tagged with the car platform
 * from the nested enum when one is passed.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Map Filters Socket Type Selected
 */
public final class MapFiltersSocketTypeSelected extends BaseEvent {
    private MapFiltersSocketTypeSelected(){
    }

    public MapFiltersSocketTypeSelected(MapFiltersSocketTypeCarPlatform car_platform){
        this();
        setEventType("Map Filters Socket Type Selected");
        // With a null platform the array is empty and the event gets an empty map; ANDROID_AUTO
        // gives {"Car Platform": "Android Auto"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapFiltersSocketTypeCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapFiltersSocketTypeCarPlatform(String value){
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
