/*
 * Pairs a search hit's position with its result type and derives the zoom level to show it at.
 */
package navigation

import app.charging6.ZoomLevel

data class PlaceSearchResult(
    val latLng: LatLng,
    val resultType: PlaceResultType,
) {
    enum class PlaceResultType {
        COUNTRY,
        REGION,
        POSTCODE,
        BLOCK,
        DISTRICT,
        PLACE,
        LOCALITY,
        NEIGHBORHOOD,
        STREET,
        ADDRESS,
        POI
    }

    /**
     * Computed on each read; the when has no else, so a new PlaceResultType fails to compile until
     * mapped here.
     */
    val locationLevel: ZoomLevel
        get() =
            when (resultType) {
                PlaceResultType.COUNTRY -> ZoomLevel.Country
                // Region shares the Country level, the coarsest used here.
                PlaceResultType.REGION -> ZoomLevel.Country
                PlaceResultType.POSTCODE -> ZoomLevel.Area
                PlaceResultType.BLOCK -> ZoomLevel.Area
                PlaceResultType.DISTRICT -> ZoomLevel.City
                PlaceResultType.PLACE -> ZoomLevel.City
                // Locality maps to Area, finer than DISTRICT and PLACE at City.
                PlaceResultType.LOCALITY -> ZoomLevel.Area
                PlaceResultType.NEIGHBORHOOD -> ZoomLevel.Area
                PlaceResultType.STREET -> ZoomLevel.Area
                PlaceResultType.ADDRESS -> ZoomLevel.Area
                // Only POI maps to the Charger level.
                PlaceResultType.POI -> ZoomLevel.Charger
            }
}
