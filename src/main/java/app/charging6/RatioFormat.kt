/*
 * Formats an availability ratio as available over total, so 3 of 10 gives "3/10".
 */
package app.charging6

fun EvteRel.AvailabilityRatio.format(): String {
    return "${this.availableChargers}/${this.totalChargers}"
}
