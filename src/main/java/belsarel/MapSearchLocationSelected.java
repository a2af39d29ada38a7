/*
 * Analytics event for selecting a location found through map search, tagged with the car platform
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
 * Map Search Location Selected
 */
public final class MapSearchLocationSelected extends BaseEvent {
    private MapSearchLocationSelected(){
    }

    public MapSearchLocationSelected(MapSearchLocationCarPlatform car_platform){
        this();
        setEventType("Map Search Location Selected");
        // A null platform yields an empty array and an empty property map; AAOS yields {"Car
        // Platform": "AAOS"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapSearchLocationCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapSearchLocationCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the string sent as the property value, e.g. "Android Auto" for ANDROID_AUTO.
         */
        public final String getValue(){
            return this.value;
        }
    }
}
