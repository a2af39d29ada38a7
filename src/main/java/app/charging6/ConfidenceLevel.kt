/*
 * Maps a score to a level: exactly 0.0 is NONE, above it up to 1.0 is HIGH, anything else is
 * UNKNOWN.
 */
package app.charging6

enum class ConfidenceLevel {
    UNKNOWN,
    NONE,
    HIGH,
    ;

    companion object {
        fun fromValue(value: Double): ConfidenceLevel {
            if (value == 0.0) return NONE
            if (value in 0.0..1.0) return HIGH
            return UNKNOWN
        }
    }
}
