/*
 * Analytics event for favouriting a charging location, tagged with the car platform when one is
 * given; the nested enum supplies the sent string, and the Platform holder re-exposes its
 * ANDROID_AUTO and AAOS constants.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Charging Location Favourited
 */
public final class ChargingLocationFavourited extends BaseEvent {
    private ChargingLocationFavourited(){
    }

    public ChargingLocationFavourited(ChargingLocationFavouritedCarPlatform car_platform){
        this();
        setEventType("Charging Location Favourited");
        // With a null platform the array is empty and the event gets an empty mutable map; AAOS
        // gives {"Car Platform": "AAOS"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum ChargingLocationFavouritedCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        ChargingLocationFavouritedCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the string sent as the property value, e.g. "Android Auto" for ANDROID_AUTO.
         */
        public final String getValue(){
            return this.value;
        }
    }

    /** The car platforms, as the car's charger info names them. */
    public static final class Platform {
        public static final ChargingLocationFavouritedCarPlatform ANDROID_AUTO = ChargingLocationFavouritedCarPlatform.ANDROID_AUTO;
        public static final ChargingLocationFavouritedCarPlatform AAOS = ChargingLocationFavouritedCarPlatform.AAOS;

        private Platform() {
        }
    }
}
