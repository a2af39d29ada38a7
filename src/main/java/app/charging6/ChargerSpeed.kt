/*
 * Sorts charger power into four speed tiers with ranges that join without gaps. It converts tiers
 * to and from GraphQL speed values, stored string keys and frontend labels, and fromKwh checks the
 * ranges in order to pick a tier.
 */
package app.charging6

import app.graphql2.Speeds

public enum class ChargerSpeed(val storageKey: String) {
    SLOW("slow"),
    FAST("fast"),
    RAPID("rapid"),
    ULTRA_RAPID("ultra-rapid");

    val tierName: String
        get() = when (this) {
            SLOW -> "SLOW"
            FAST -> "FAST"
            RAPID -> "RAPID"
            ULTRA_RAPID -> "ULTRA"
        }

    /**
     * 49 kW falls in FAST and 50 kW in RAPID, and SLOW starts at Int.MIN_VALUE, so zero or
     * negative input counts as SLOW.
     */
    val powerRange: IntRange
        get() = when (this) {
            SLOW -> Int.MIN_VALUE..<8
            FAST -> 8..<50
            RAPID -> 50..<150
            ULTRA_RAPID -> 150..5000
        }

    // This is for a visual scale on the frontend, NOT the actual allowable range for the class.
    val visualRange: String
        get() {
            // Clamps to the visual scale: SLOW gives "0 - 7", while ULTRA_RAPID gives "150 - 350+"
            // because its 5000 cap is cut to 350.
            val min = maxOf(VISUAL_MIN, powerRange.start)
            val max = minOf(VISUAL_MAX, powerRange.endInclusive)
            return "$min - " + (if (max == VISUAL_MAX) "$max+" else max.toString())
        }

    val speedType: Speeds
        get() = when (this) {
            SLOW -> Speeds.SLOW
            FAST -> Speeds.FAST
            RAPID -> Speeds.RAPID
            ULTRA_RAPID -> Speeds.ULTRA
        }

    companion object {
        const val VISUAL_MIN = 0
        const val VISUAL_MAX = 350
        const val MAX_SPEED = 5000
        fun fromSpeed(speed: Speeds): ChargerSpeed? = when (speed) {
            Speeds.SLOW -> SLOW
            Speeds.FAST -> FAST
            Speeds.RAPID -> RAPID
            Speeds.ULTRA -> ULTRA_RAPID
            Speeds.UNKNOWN__ -> null
        }

        /**
         * Returns null when no tier has this key.
         */
        fun fromStorageKey(key: String) = entries.find { it.storageKey == key }

        private fun getRange(speed: ChargerSpeed) = speed.powerRange

        /*
        Takes a kW value and sorts it into a value on the Charger Speed Enum.
         */
        fun fromKwh(kwh: Int): ChargerSpeed {
            // Checks tiers in order, so only values above 5000 reach the throwing branch.
            val speed: ChargerSpeed = when (kwh) {
                in getRange(SLOW) -> SLOW
                in getRange(FAST) -> FAST
                in getRange(RAPID) -> RAPID
                in getRange(ULTRA_RAPID) -> ULTRA_RAPID
                else -> throw Exception("No Charger Speed mappable from kWh Value")
            }

            return speed;
        }
    }
}
