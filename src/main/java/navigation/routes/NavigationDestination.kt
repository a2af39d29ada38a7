package navigation.routes

import app.charging6.VectorTileChargePoint
import app.model.Account

/**
 * Where an app link asks the app to go; the screen that acts on it resets it.
 */
sealed interface NavigationDestination {
    data class AccountSelection(val accounts: List<Account>) : NavigationDestination
    data object ChargingLocations : NavigationDestination
    data object LoginRequired : NavigationDestination
    data object AlmeTia : NavigationDestination
    data class EvteRel(val chargePoint: VectorTileChargePoint) : NavigationDestination
}
