/*
 * Lists the outcomes of handling an app link. Navigator.destinationOf maps each outcome to a tab.
 * IsAuthenticated, ChargePoint and AccountSelection also leave a pending destination.
 */
package navigation.routes

import app.charging6.VectorTileChargePoint
import app.model.Account

/**
 * What handling an app link came to.
 */
sealed interface AppLinkResult {
    data object NotHandled : AppLinkResult
    data object IsAuthenticated : AppLinkResult
    data object AlreadyAuthenticated : AppLinkResult
    data object SignUpCompleted : AppLinkResult
    data object NoChargePoint : AppLinkResult
    data object NoNearestLocation : AppLinkResult
    data object WelviViaFallback : AppLinkResult
    /**
     * Navigator passes this id on as AppLinkDestination.WelviViaDetail's receiptId.
     */
    data class WelviVia(val chargingLocationId: Int) : AppLinkResult
    data class ChargePoint(val chargePoint: VectorTileChargePoint) : AppLinkResult
    data class AccountSelection(val accounts: List<Account>) : AppLinkResult
}
