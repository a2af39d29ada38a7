/*
 * Analytics event for selecting the network-only map filter, with its fixed event type and an
 * optional car platform property taken from the nested enum.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Map filters network-only selection event, tagged with the car platform when one is given.
 */
public final class MapFiltersNetworkOnlySelected extends BaseEvent {
    private MapFiltersNetworkOnlySelected(){
    }

    public MapFiltersNetworkOnlySelected(MapFiltersNetworkOnlyCarPlatform car_platform){
        this();
        setEventType("Map Filters Soldabex Only Selected");
        // With a null platform the array is empty and the event carries an empty map; AAOS gives
        // {"Car Platform": "AAOS"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum MapFiltersNetworkOnlyCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        MapFiltersNetworkOnlyCarPlatform(String value){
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
