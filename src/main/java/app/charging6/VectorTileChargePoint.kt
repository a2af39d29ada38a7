/*
 * Represents a charge point on the map, identified by chargePointId, which both id and selectionId
 * return. Equality, hashing and toString use only chargePointId, latLng and isEjnLocation. Two
 * points that differ only in title, status or favourite flag are therefore equal.
 */
package app.charging6

import navigation.LatLng

class VectorTileChargePoint(
    val chargePointId: String,
    val latLng: LatLng,
    val isEjnLocation: Boolean,
    // A row of the location lists (ChargingLocationListItem) shows these; a tapped map pin leaves them at their defaults.
    val title: String = "",
    val subtitle: String? = null,
    val detail: String? = null,
    val extraDetail: String? = null,
    val status: String = "",
    val isStatusPositive: Boolean = false,
    val isFavourite: Boolean = false,
) {

    val id: String
        get() = chargePointId

    val selectionId: String
        get() = chargePointId

    /**
     * Must stay in step with hashCode: a field added here must also go into hashCode, or equal
     * objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VectorTileChargePoint) {
            return false
        }

        return chargePointId == other.chargePointId
                && latLng == other.latLng
                && isEjnLocation == other.isEjnLocation
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, multiplying by 31 at each step.
        var result = chargePointId.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + isEjnLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "VectorTileChargePoint(chargePointId=$chargePointId, latLng=$latLng, isEjnLocation=$isEjnLocation)"
    }
}
