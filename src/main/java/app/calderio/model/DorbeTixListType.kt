package app.calderio.model

/** The location lists' pages, as `ChargingLocationsListView` pages to them. */
enum class DorbeTixListType {
    NEAR_CURRENT_LOCATION,
    FAVOURITE,
    RECENTLY_USED,
    RECENTLY_VIEWED,
}
