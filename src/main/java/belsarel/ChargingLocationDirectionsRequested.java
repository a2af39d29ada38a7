/*
 * Analytics event for a request for directions to a charging location, tagged with the car
 * platform when one is passed; the nested enum maps each platform to the string that is sent, and
 * the Platform holder aliases its ANDROID_AUTO and AAOS constants.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Charging Location Directions Requested
 */
public final class ChargingLocationDirectionsRequested extends BaseEvent {
    private ChargingLocationDirectionsRequested(){
    }

    public ChargingLocationDirectionsRequested(ChargingLocationDirectionsCarPlatform car_platform){
        this();
        setEventType("Charging Location Directions Requested");
        // A null platform gives an empty pair array, so the event still gets a property map, just
        // an empty one; ANDROID_AUTO gives {"Car Platform": "Android Auto"}.
        Pair[] properties = car_platform != null
            ? new Pair[]{TuplesKt.to("Car Platform", car_platform.getValue())}
            : new Pair[0];
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(Arrays.copyOf(properties, properties.length)));
    }

    public enum ChargingLocationDirectionsCarPlatform {
        CAR_PLAY("CarPlay"),
        ANDROID_AUTO("Android Auto"),
        AAOS("AAOS");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        ChargingLocationDirectionsCarPlatform(String value){
            this.value = value;
        }

        /**
         * Returns the string used as the property value, e.g. "CarPlay" for CAR_PLAY.
         */
        public final String getValue(){
            return this.value;
        }
    }

    /** The car platforms, as the car's charger info names them. */
    public static final class Platform {
        public static final ChargingLocationDirectionsCarPlatform ANDROID_AUTO = ChargingLocationDirectionsCarPlatform.ANDROID_AUTO;
        public static final ChargingLocationDirectionsCarPlatform AAOS = ChargingLocationDirectionsCarPlatform.AAOS;

        private Platform() {
        }
    }
}
