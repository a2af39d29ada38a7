package session

import app.chargers.RecentlyViewedViewModel

/**
 * The selection MainActivity gives the assistant a web link to: the charging location the user has
 * open, as the location detail records it (none once the detail is closed).
 */
class UserSession(private val selectedChargingLocation: RecentlyViewedViewModel) {
    class Selection(val id: String)

    fun current(): Selection? = selectedChargingLocation.currentValue?.let { Selection(it.locationId) }
}
